/* Stand-in for the Umeng analytics SDK (not served): events go to the log instead of a statistics server. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Counts custom events by writing them to the log.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
