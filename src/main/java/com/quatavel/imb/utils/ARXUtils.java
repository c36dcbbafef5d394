/*
 * Shared threading for request chains, applied through compose.
 */
package com.quatavel.imb.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava helpers: requests run on the io scheduler and deliver on the main thread.
 */
public class ARXUtils {

    public static <T> ObservableTransformer<T, T> threadScheduler() {
        // subscribeOn runs the request on io; observeOn moves results and errors to the main
        // thread, where views can be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
