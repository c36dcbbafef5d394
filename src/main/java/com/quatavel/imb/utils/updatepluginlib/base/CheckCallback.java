/*
 * UpdateBuilder calls these on the main thread; onUserCancel follows putting off an offered
 * update.
 */
package com.quatavel.imb.utils.updatepluginlib.base;

import com.quatavel.imb.utils.updatepluginlib.model.Update;

/**
 * Told how a version check ended.
 */
public interface CheckCallback {
    void hasUpdate(Update update);

    void noUpdate();

    void onCheckError(Throwable t);

    void onUserCancel();
}
