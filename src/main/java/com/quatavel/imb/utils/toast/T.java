/*
 * The last toast is held in a static field and cancelled before each new one is made. The
 * application context is used, so the toast does not keep the calling activity.
 */
package com.quatavel.imb.utils.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows short messages as centred toasts; a new message replaces the one still showing.
 */
public class T {
    private static Toast toast;

    public static void showAnimToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /** Error messages stay on screen longer. */
    public static void showAnimErrorToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
