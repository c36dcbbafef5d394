/*
 * Wraps a Context so it can reach the notification service itself. Callers set the tap intent
 * first and then call sendNotification, which makes sure the channel exists and posts under the
 * given id.
 */
package com.quatavel.imb.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts message notifications on one app channel, opening the intent set before sending.
 */
public class NotificationUtils extends ContextWrapper {
    private static final String CHANNEL_ID = "message";
    /**
     * Used for every later send until it is replaced; if it is never set, the notification has no
     * tap action.
     */
    private PendingIntent contentIntent;

    public NotificationUtils(Context base) {
        super(base);
    }

    public void setContentIntent(PendingIntent intent) {
        contentIntent = intent;
    }

    /** Posting again with the same id replaces the earlier notification. */
    public void sendNotification(int id, String title, String content, int smallIcon) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 on; creating one with an id that already exists
        // does not add a second, so this runs on every send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // Binding the builder to CHANNEL_ID makes the notification post on the channel created
        // above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
