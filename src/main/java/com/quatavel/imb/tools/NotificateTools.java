/*
 * Checks through NotificationManagerCompat whether the app may post notifications, and opens the
 * system notification settings page for the calling package.
 */
package com.quatavel.imb.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the system screen that changes it.
 */
public class NotificateTools {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings.
     */
    public static void gotoSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a non-Activity context, such as the application context, needs
        // a new task, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
