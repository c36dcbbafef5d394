/*
 * Handles a notification tap. If the app has a live top activity, it reposts the routing Intent
 * carried in the "vm_router_params" extra as a sticky EventBus event; otherwise it starts the app
 * through its launcher intent.
 */
package com.hyphenate.easeui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatavel.imb.app.App;

import org.greenrobot.eventbus.EventBus;

public class NotificationClickReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断app是否有界面存活
        if(App.getTopActivity() != null) {
            Intent launchIntent = intent.getParcelableExtra("vm_router_params");
            EventBus.getDefault().postSticky(launchIntent);
        } else {
            // 启动app
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK is required when starting an activity from a receiver's context;
            // RESET_TASK_IF_NEEDED brings an existing task back to its root.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }
    }
}
