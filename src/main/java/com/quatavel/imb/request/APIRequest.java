/*
 * Keeps one lazily built Retrofit client, set up with Gson conversion and RxJava 2 call adapters,
 * from which callers create typed service interfaces. The base URL is read from resources on first
 * use and cached. setBaseUrl replaces it and drops both this singleton and the upload one, so the
 * next getInstance on either builds a client for the new address.
 */
package com.quatavel.imb.request;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the backend. The base URL is a setting: the string resource
 * api_base_url, or what setBaseUrl was given.
 */
public class APIRequest {
    private static APIRequest instance;
    /**
     * Static, so it survives setBaseUrl clearing instance and is reused when the upload client is
     * built.
     */
    private static String baseUrl;
    private Retrofit retrofit;

    public static synchronized APIRequest getInstance() {
        if (instance == null) {
            instance = new APIRequest();
        }
        return instance;
    }

    /** Points every later request at another backend. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Only the next getInstance sees the new URL; service objects already created from the old
        // Retrofit keep the old address.
        instance = null;
        APIUpFile.reset();
    }

    static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = App.getContext().getString(R.string.api_base_url);
        }
        return baseUrl;
    }

    protected APIRequest() {
        this(getBaseUrl());
    }

    protected APIRequest(String url) {
        // Retrofit's builder throws IllegalArgumentException when the base URL does not end in a
        // slash, so the resource value and any setBaseUrl argument need one.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}
