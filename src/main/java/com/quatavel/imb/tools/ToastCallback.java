/*
 * Handles an app update flow. Check results go only to the log, while download start, completion
 * and failure are shown to the user as toasts.
 */
package com.quatavel.imb.tools;

import android.content.Context;

import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.updatepluginlib.base.CheckCallback;
import com.quatavel.imb.utils.updatepluginlib.base.DownloadCallback;
import com.quatavel.imb.utils.updatepluginlib.model.Update;
import com.vmloft.develop.library.tools.utils.VMLog;

import java.io.File;

/**
 * Update check and download callback: logs the check's outcome and tells the user about the download by toast.
 */
public class ToastCallback implements CheckCallback, DownloadCallback {

    /**
     * Needed for the toasts; an Activity passed here stays reachable as long as this callback is.
     */
    private final Context context;

    public ToastCallback(Context context) {
        this.context = context;
    }

    @Override
    public void hasUpdate(Update update) {
        VMLog.d("发现新版本 " + update.getVersionName());
    }

    @Override
    public void noUpdate() {
        VMLog.d("已是最新版本");
    }

    @Override
    public void onCheckError(Throwable t) {
        VMLog.e("检查更新失败 " + t);
    }

    /**
     * Left empty, so cancelling shows nothing.
     */
    @Override
    public void onUserCancel() {
    }

    @Override
    public void onDownloadStart() {
        T.showAnimToast(context, "开始下载更新");
    }

    /**
     * No progress is shown; only start and completion reach the user.
     */
    @Override
    public void onDownloadProgress(long current, long total) {
    }

    @Override
    public void onDownloadComplete(File file) {
        T.showAnimToast(context, "下载完成");
    }

    @Override
    public void onDownloadError(Throwable t) {
        T.showAnimErrorToast(context, "下载失败");
    }
}
