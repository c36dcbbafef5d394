/*
 * Logs the extras bundle of each broadcast it receives at error level and takes no other action.
 */
package com.quatavel.imb.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // String.valueOf prints "null" when the intent carries no extras.
        Log.e("intent === ", String.valueOf(intent.getExtras()));
    }
}
