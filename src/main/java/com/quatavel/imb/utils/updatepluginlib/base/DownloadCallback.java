/*
 * Calls arrive on the main thread; total is the content length, possibly unknown, and current
 * counts bytes written.
 */
package com.quatavel.imb.utils.updatepluginlib.base;

import java.io.File;

/**
 * Told how the download of an update goes.
 */
public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadProgress(long current, long total);

    void onDownloadComplete(File file);

    void onDownloadError(Throwable t);
}
