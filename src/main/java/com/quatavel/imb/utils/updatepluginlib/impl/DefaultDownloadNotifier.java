/*
 * create builds the dialog once, and the returned callback only shows it, changes its text and
 * dismisses it. The text view and dialog are captured by the callback, so every progress call
 * updates the same view.
 */
package com.quatavel.imb.utils.updatepluginlib.impl;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.quatavel.imb.R;
import com.quatavel.imb.utils.updatepluginlib.base.DownloadCallback;
import com.quatavel.imb.utils.updatepluginlib.base.DownloadNotifier;
import com.quatavel.imb.utils.updatepluginlib.model.Update;
import com.quatavel.imb.utils.updatepluginlib.util.SafeDialogHandle;

import java.io.File;

/**
 * Shows the download progress in percent in a dialog that closes when the download ends.
 */
public class DefaultDownloadNotifier implements DownloadNotifier {

    @Override
    public DownloadCallback create(Activity activity, Update update) {
        TextView text = new TextView(activity);
        // 24 dp in pixels, so density 2 gives 48 px of padding on each side.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("正在下载新版本V" + update.getVersionName());
        Dialog dialog = new Dialog(activity, R.style.UpdateAppDialog);
        dialog.setContentView(text);
        // Not cancelable, so the dialog stays until complete or error dismisses it.
        dialog.setCancelable(false);
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {
                SafeDialogHandle.safeShowDialog(dialog);
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                // Skips an unknown length of -1 and a zero length, which would divide by zero.
                // Multiplying first keeps the integer result: 512 of 2048 gives 512 * 100 / 2048 =
                // 25, where dividing first would give 0.
                if (total > 0) {
                    text.setText("正在下载新版本V" + update.getVersionName() + "  " + current * 100 / total + "%");
                }
            }

            @Override
            public void onDownloadComplete(File file) {
                SafeDialogHandle.safeDismissDialog(dialog);
            }

            @Override
            public void onDownloadError(Throwable t) {
                SafeDialogHandle.safeDismissDialog(dialog);
            }
        };
    }
}
