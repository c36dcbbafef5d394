/* Stand-in for the VMLibrary tools (not served): logging. */
package com.vmloft.develop.library.tools.utils;

import android.util.Log;

/**
 * Logs under one tag.
 */
public class VMLog {
    private static final String TAG = "VMLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
