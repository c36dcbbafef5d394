/*
 * The dialog is built but not shown; UpdateBuilder shows it. Each way out calls the builder
 * exactly once: "later" and back/outside both call cancel, and the update button calls download. A
 * forced update hides "later" and blocks back/outside, leaving only the download path.
 */
package com.quatavel.imb.utils.updatepluginlib.impl;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatavel.imb.R;
import com.quatavel.imb.utils.updatepluginlib.UpdateBuilder;
import com.quatavel.imb.utils.updatepluginlib.base.CheckNotifier;
import com.quatavel.imb.utils.updatepluginlib.model.Update;
import com.quatavel.imb.utils.updatepluginlib.util.SafeDialogHandle;

/**
 * Offers the update in the app's update dialog; a forced update has no "later" button.
 */
public class DefaultUpdateNotifier implements CheckNotifier {

    @Override
    public Dialog create(Activity activity, Update update, UpdateBuilder builder) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_updata_, null);
        Dialog dialog = new Dialog(activity, R.style.UpdateAppDialog);
        dialog.setContentView(view);
        dialog.setCancelable(!update.isForced());
        // Fires only on back or outside taps, which setCancelable allows just for unforced
        // updates, so the ignored version is stored as for "later".
        dialog.setOnCancelListener(d -> builder.cancel(update));
        ((TextView) view.findViewById(R.id.upTitleTv)).setText("发现新版本V" + update.getVersionName()
                + "\n\n" + update.getUpdateContent());
        View next = view.findViewById(R.id.nextBtn);
        next.setVisibility(update.isForced() ? View.GONE : View.VISIBLE);
        next.setOnClickListener(v -> {
            // Dismissing does not trigger the cancel listener, so cancel is called here explicitly
            // and runs once.
            SafeDialogHandle.safeDismissDialog(dialog);
            builder.cancel(update);
        });
        view.findViewById(R.id.upNowBtn).setOnClickListener(v -> {
            SafeDialogHandle.safeDismissDialog(dialog);
            builder.download(update);
        });
        return dialog;
    }
}
