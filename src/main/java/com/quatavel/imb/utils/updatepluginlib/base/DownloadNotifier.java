/*
 * The returned callback receives the same start, progress, complete and error calls as the
 * builder's own.
 */
package com.quatavel.imb.utils.updatepluginlib.base;

import android.app.Activity;

import com.quatavel.imb.utils.updatepluginlib.model.Update;

/**
 * Makes what shows the download to the user, fed like any DownloadCallback.
 */
public interface DownloadNotifier {
    DownloadCallback create(Activity activity, Update update);
}
