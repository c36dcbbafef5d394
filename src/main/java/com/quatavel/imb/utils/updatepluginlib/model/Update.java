/*
 * Filled by an UpdateParser. Until a setter runs, fields are null, 0 or false, so an empty Update
 * has version code 0 and is never newer than an installed app. versionName and updateContent are
 * only shown in dialogs. versionCode drives the comparison and the cached file name.
 */
package com.quatavel.imb.utils.updatepluginlib.model;

/**
 * One release as the update parser reads it from the version check answer.
 */
public class Update {
    /**
     * Fetched with the same Retrofit GET as the check, so a relative address resolves against the
     * app's base URL.
     */
    private String updateUrl;
    /**
     * Widened to long when compared with the installed version code.
     */
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;
    /**
     * Takes effect through UpdateBuilder.cancel, which stores this version code in preferences.
     */
    private boolean ignore;
    private String md5;

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /** A forced update offers no way to put it off. */
    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    /** An ignorable update, once put off, is not offered again. */
    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    /** Checksum of the package; empty skips the check. */
    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
