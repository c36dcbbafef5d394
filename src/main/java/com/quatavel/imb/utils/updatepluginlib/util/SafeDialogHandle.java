/*
 * Shows or dismisses a dialog only when that changes its state and its owning Activity is alive.
 * alive() unwraps ContextWrapper layers from the dialog's context until it reaches an Activity or
 * a context that is not a wrapper. A context with no Activity underneath always counts as alive.
 */
package com.quatavel.imb.utils.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows or dismisses a dialog only while the activity it belongs to is still alive.
 */
public class SafeDialogHandle {

    public static void safeShowDialog(Dialog dialog) {
        if (!dialog.isShowing() && alive(dialog)) {
            dialog.show();
        }
    }

    public static void safeDismissDialog(Dialog dialog) {
        if (dialog.isShowing() && alive(dialog)) {
            dialog.dismiss();
        }
    }

    private static boolean alive(Dialog dialog) {
        Context context = dialog.getContext();
        // Stops at the first Activity, or at a base context that is not a ContextWrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Only a finishing or destroyed Activity blocks the call.
        return !(context instanceof Activity)
                || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }
}
