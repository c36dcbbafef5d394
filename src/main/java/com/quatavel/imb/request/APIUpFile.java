/*
 * A second Retrofit singleton that appends a fixed path to the shared base URL;
 * APIRequest.setBaseUrl calls reset so it is rebuilt lazily.
 */
package com.quatavel.imb.request;

/**
 * Retrofit services of the file upload endpoint, which lives under "Upload/" of the backend.
 */
public class APIUpFile extends APIRequest {
    private static APIUpFile instance;

    public static synchronized APIUpFile getInstance() {
        if (instance == null) {
            instance = new APIUpFile();
        }
        return instance;
    }

    static synchronized void reset() {
        instance = null;
    }

    private APIUpFile() {
        // Appends Upload/ to the shared base: a base ending in api/ yields api/Upload/, and the
        // trailing slash keeps Retrofit's base-URL check passing.
        super(getBaseUrl() + "Upload/");
    }
}
