package com.hyphenate.easeui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.easeui.utils.IsAppProcessExist;

import org.greenrobot.eventbus.EventBus;

public class NotificationClickReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断app进程是否存活
        if(IsAppProcessExist.isProcessExist(context, android.os.Process.myPid())) {
            Intent launchIntent = intent.getParcelableExtra("vm_router_params");
            EventBus.getDefault().postSticky(launchIntent);
        } else {
            // 启动app
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.quatavel.imbuser");
            // NEW_TASK is required because a receiver context has no activity task to start into.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }
    }
}
