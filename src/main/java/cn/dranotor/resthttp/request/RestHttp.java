/*
 * Stores an application context in a static field; a later call replaces the stored value.
 */
package cn.dranotor.resthttp.request;

import android.content.Context;

/**
 * Entry point of the rest-http helper library: keeps the application context it works with.
 */
public class RestHttp {

    private static Context appContext;

    /**
     * Keeps the application context; calling it again keeps the same one.
     */
    public static void initialize(Context context) {
        // getApplicationContext means the field never holds the caller's Activity even when one is
        // passed in.
        appContext = context.getApplicationContext();
    }
}
