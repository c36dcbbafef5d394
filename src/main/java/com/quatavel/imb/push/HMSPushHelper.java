/*
 * Holds one eagerly created shared instance. getHMSToken ignores its activity and only writes an
 * info log line, so callers get no token and no callback.
 */
package com.quatavel.imb.push;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Huawei push (HMS) helper: the push service is not available here, so no push
 * token is requested and none is handed to the chat service.
 */
public class HMSPushHelper {
    private static final HMSPushHelper INSTANCE = new HMSPushHelper();

    public static HMSPushHelper getInstance() {
        return INSTANCE;
    }

    public void getHMSToken(Activity activity) {
        Log.i("HMSPushHelper", "no Huawei push service here: no token requested");
    }
}
