/* Stand-in for the Umeng share SDK (not served): sharing; no platform app is installed here. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link or an image to a platform. Sharing needs the platform's app, and none is installed
 * here, so share() ends in the listener's onError.
 */
public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new IllegalStateException("没有安装应用: " + platform);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, notInstalled(platform));
        }
    }
}
