/*
 * A forced update gets a dialog that back and outside taps cannot close, with only the install
 * button. The install button calls builder.install with the downloaded file. A declined install
 * tells the builder nothing.
 */
package com.quatavel.imb.utils.updatepluginlib.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.quatavel.imb.utils.updatepluginlib.UpdateBuilder;
import com.quatavel.imb.utils.updatepluginlib.base.InstallNotifier;
import com.quatavel.imb.utils.updatepluginlib.model.Update;

import java.io.File;

/**
 * Asks whether to install the downloaded update; a forced update cannot be declined.
 */
public class DefaultInstallNotifier implements InstallNotifier {

    @Override
    public Dialog create(Activity activity, Update update, File file, UpdateBuilder builder) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("安装新版本")
                .setMessage("新版本V" + update.getVersionName() + "已下载完成，是否安装？")
                .setCancelable(!update.isForced())
                .setPositiveButton("安装", (d, which) -> builder.install(file));
        if (!update.isForced()) {
            // A null listener still closes the dialog, as AlertDialog buttons dismiss it on click.
            dialog.setNegativeButton("取消", null);
        }
        return dialog.create();
    }
}
