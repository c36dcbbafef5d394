/*
 * Returns true only when a process with the given pid is among the running app processes that
 * ActivityManager reports, and false when the service is unavailable or no entry matches.
 */
package com.hyphenate.easeui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

public class IsAppProcessExist {
    public static boolean isProcessExist(Context applicationContext, int pid){
        ActivityManager manager= (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager!=null) {
            for (ActivityManager.RunningAppProcessInfo processInfo:manager.getRunningAppProcesses()) {
                if (processInfo.pid==pid) {
                    Log.e("TAG","333333");
                    return true;
                }
            }
        }
        return false;
    }
}
