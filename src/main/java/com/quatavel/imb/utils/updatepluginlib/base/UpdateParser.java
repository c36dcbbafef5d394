/*
 * Runs on a background thread; any exception reaches CheckCallback.onCheckError.
 */
package com.quatavel.imb.utils.updatepluginlib.base;

import com.quatavel.imb.utils.updatepluginlib.model.Update;

/**
 * Turns the version check answer into an Update.
 */
public interface UpdateParser {
    Update parse(String httpResponse) throws Exception;
}
