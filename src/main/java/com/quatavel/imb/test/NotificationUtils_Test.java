/*
 * Wraps a Context to build and post system notifications and to build a version-upgrade dialog.
 * The six-argument constructor stores the channel and text fields, builds a Notification.Builder
 * from them, then registers the channel on Android 8.0 (API 26) and later, so notify(int) can post
 * right away. test(Context) works differently: it uses a fixed channel ID and a NotificationCompat
 * builder. The NotificationManager is fetched lazily and shared by every method that registers or
 * posts. create(Activity) is static and uses none of the instance state.
 */
package com.quatavel.imb.test;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.tellevel.fastandrutils.utils.FConvertUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.utils.updatepluginlib.util.SafeDialogHandle;

public class NotificationUtils_Test extends ContextWrapper {


    private String channelName;
    private String channelId;
    private String title;
    private String content;
    private int smallIcon;
    /**
     * Set only by the six-argument constructor through setBuilder. With the one-argument
     * constructor it stays null, so notify(int) needs the six-argument constructor.
     */
    private Notification.Builder builder;
    private NotificationManager notificationManager;
    /**
     * Looks up the system service on first use and returns the cached instance afterwards.
     */
    private NotificationManager getNotificationManager(){
        if(notificationManager ==null){
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationUtils_Test(Context base) {
        super(base);
    }

    /**
     * 创建通知
     * @param channelName 通道名称  用户在通知设置中看到
     * @param channelId   通道ID    用户不可见
     * @param title       标题      显示给用户
     * @param content     内容      显示给用户
     * @param smallIcon   icon      显示给用户
     */
    public NotificationUtils_Test(Context base, String channelName, String channelId, String title, String content, int smallIcon) {
        super(base);
        this.channelName = channelName;
        this.channelId = channelId;
        this.title = title;
        this.content = content;
        this.smallIcon = smallIcon;

        // Both calls read the fields assigned above, so they must run after those assignments.
        setBuilder();
        setChannel();
    }

    private void setBuilder() {
        builder = new Notification.Builder(this)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);

        // Channel IDs exist from API 26 on; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }

    }


    private void setChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registers the channel under channelId with default importance, with lights, badge
            // and vibration on. On API 26 and later the builder's channel ID from setBuilder must
            // match this ID for the notification to be shown.
            NotificationChannel androidChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            androidChannel.setDescription("通道描述");
            androidChannel.canBypassDnd();
            androidChannel.setBypassDnd(true);
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            androidChannel.enableLights(true);
            androidChannel.shouldShowLights();
            androidChannel.setLightColor(Color.BLUE);
            androidChannel.canShowBadge();
            androidChannel.setShowBadge(true);
            androidChannel.enableVibration(true);
            androidChannel.getAudioAttributes();
            // The first value is the delay before vibrating, then the values alternate on and off
            // in milliseconds: wait 500, vibrate 500, wait 500.
            androidChannel.setVibrationPattern(new long[]{500, 500, 500});


            getNotificationManager().createNotificationChannel(androidChannel);
        }
    }

    /**
     * Each call builds a fresh Notification from the shared builder. Posting again with the same
     * id replaces the earlier notification.
     */
    public void notify(int id) {
        getNotificationManager().notify(id, builder.build());
    }


    /**
     * Logs whether the app may show notifications, but the post below happens either way. On API
     * 26 and later it then creates a high-importance channel under the fixed ID and posts
     * notification 111 built for that ID.
     */
    public void test(Context context) {
        Log.d("NotificationUtils_Test", "NotificationManagerCompat.from(context).areNotificationsEnabled():" + NotificationManagerCompat.from(context).areNotificationsEnabled());


        NotificationChannel androidChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            androidChannel = new NotificationChannel("DEFAULT_CHANNEL_ID","推送通知", NotificationManager.IMPORTANCE_HIGH);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager().createNotificationChannel(androidChannel);
        }

        getNotificationManager().notify(111, getNotificationBuilderByChannel("DEFAULT_CHANNEL_ID").build());


    }

    /**
     * On API 26 and later the builder is bound to the given channel. Before that there are no
     * channels, so a priority is set on the builder instead. Both paths then get the same small
     * icon and big-text style.
     */
    private NotificationCompat.Builder getNotificationBuilderByChannel(String channelID_VALUE) {
        NotificationCompat.Builder nb;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nb = new NotificationCompat.Builder(getApplicationContext(), channelID_VALUE);
        } else {
            nb = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nb.setPriority(NotificationManager.IMPORTANCE_HIGH);
            } else {
                nb.setPriority(NotificationCompat.PRIORITY_HIGH);
            }
        }
        nb.setSmallIcon(R.mipmap.close_icon);
        nb.setStyle(new NotificationCompat.BigTextStyle()
                .setBigContentTitle("123123123123")
                .bigText("abcdefghijklmnpqrstuvwxyz_abcdefghijklmnpqrstuvwxyz_abcdefghijklmnpqrstuvwxyz_abcdefghijklmnpqrstuvwxyz")
        );
        return nb;
    }


    /**
     * Builds the upgrade dialog but does not show it; the caller must call show(). The content is
     * sized 290 by 235 dp, converted to pixels by FConvertUtils.
     */
    public static Dialog create(Activity context) {
        View newContext = LayoutInflater.from(context).inflate(R.layout.dialog_updata_, null);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(FConvertUtils.dip2px(290), FConvertUtils.dip2px(235));
        Dialog dialog = new Dialog(context, R.style.UpdateAppDialog);
        dialog.setCanceledOnTouchOutside(true);

        // Explicit LayoutParams are passed because inflating without a parent drops the layout
        // root's own size attributes.
        dialog.addContentView(newContext, p);
        TextView tv = (TextView) newContext.findViewById(R.id.upTitleTv);
        tv.setText("发现新版本V123123\n\n\n" );
        //取消
        newContext.findViewById(R.id.nextBtn).setOnClickListener(v -> {
            SafeDialogHandle.safeDismissDialog(dialog);
        });

        //立即升级
        newContext.findViewById(R.id.upNowBtn).setOnClickListener(v -> {

        });

        return dialog;

    }


}
