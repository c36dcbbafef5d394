/*
 * Fluent setters fill the fields and nothing checks them, so an unset part stays null. The getters
 * are package-private, so only this package reads them. getConfig lazily makes the one shared
 * instance, while createConfig makes separate ones for other checks.
 */
package com.quatavel.imb.utils.updatepluginlib;

import com.quatavel.imb.utils.updatepluginlib.base.CheckNotifier;
import com.quatavel.imb.utils.updatepluginlib.base.DownloadNotifier;
import com.quatavel.imb.utils.updatepluginlib.base.InstallNotifier;
import com.quatavel.imb.utils.updatepluginlib.base.UpdateParser;
import com.quatavel.imb.utils.updatepluginlib.base.UpdateStrategy;

/**
 * What an update check uses: the check address (relative ones go against the app's base URL),
 * the parser, the strategy and the three notifiers.
 */
public class UpdateConfig {
    private static UpdateConfig global;
    private String url;
    private UpdateParser updateParser;
    private UpdateStrategy updateStrategy;
    private CheckNotifier checkNotifier;
    private DownloadNotifier downloadNotifier;
    private InstallNotifier installNotifier;

    /** The one shared config. */
    public static synchronized UpdateConfig getConfig() {
        // Synchronized so two threads calling at once cannot each create a shared instance.
        if (global == null) {
            global = new UpdateConfig();
        }
        return global;
    }

    /**
     * Changes to a config made here never reach the shared one from getConfig.
     */
    public static UpdateConfig createConfig() {
        return new UpdateConfig();
    }

    public UpdateConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser parser) {
        updateParser = parser;
        return this;
    }

    public UpdateConfig setUpdateStrategy(UpdateStrategy strategy) {
        updateStrategy = strategy;
        return this;
    }

    public UpdateConfig setCheckNotifier(CheckNotifier notifier) {
        checkNotifier = notifier;
        return this;
    }

    public UpdateConfig setDownloadNotifier(DownloadNotifier notifier) {
        downloadNotifier = notifier;
        return this;
    }

    public UpdateConfig setInstallNotifier(InstallNotifier notifier) {
        installNotifier = notifier;
        return this;
    }

    String getUrl() {
        return url;
    }

    UpdateParser getUpdateParser() {
        return updateParser;
    }

    UpdateStrategy getUpdateStrategy() {
        return updateStrategy;
    }

    CheckNotifier getCheckNotifier() {
        return checkNotifier;
    }

    DownloadNotifier getDownloadNotifier() {
        return downloadNotifier;
    }

    InstallNotifier getInstallNotifier() {
        return installNotifier;
    }
}
