/*
 * isShowUpdateDialog false downloads immediately; isShowDownloadDialog adds the download notifier
 * to progress reports.
 */
package com.quatavel.imb.utils.updatepluginlib.base;

import com.quatavel.imb.utils.updatepluginlib.model.Update;

/**
 * Decides which dialogs an update shows and whether a finished download installs without asking.
 */
public interface UpdateStrategy {
    boolean isAutoInstall();

    boolean isShowUpdateDialog(Update update);

    boolean isShowDownloadDialog();
}
