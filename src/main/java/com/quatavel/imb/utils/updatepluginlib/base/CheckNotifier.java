/*
 * UpdateBuilder passes itself as builder and shows the returned dialog through SafeDialogHandle
 * itself.
 */
package com.quatavel.imb.utils.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import com.quatavel.imb.utils.updatepluginlib.UpdateBuilder;
import com.quatavel.imb.utils.updatepluginlib.model.Update;

/**
 * Makes the dialog that offers an update; it answers through the builder's download or cancel.
 */
public interface CheckNotifier {
    Dialog create(Activity activity, Update update, UpdateBuilder builder);
}
