/*
 * Used after a finished download when the strategy does not auto-install. The builder shows the
 * returned dialog, and file is the package in the cache.
 */
package com.quatavel.imb.utils.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import com.quatavel.imb.utils.updatepluginlib.UpdateBuilder;
import com.quatavel.imb.utils.updatepluginlib.model.Update;

import java.io.File;

/**
 * Makes the dialog that asks to install a downloaded update; it answers through the builder's install.
 */
public interface InstallNotifier {
    Dialog create(Activity activity, Update update, File file, UpdateBuilder builder);
}
