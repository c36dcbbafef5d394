/* Stand-in for the Umeng share SDK (not served): third-party sign-in; no platform app is installed here. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in needs the platform's app, and none is installed here: every request ends in
 * the listener's onError. No sign-in is ever reported as done.
 */
public class UMShareAPI {
    /** The "get user info" action code passed to the listener. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, ShareAction.notInstalled(platform));
    }

    /** No platform app was started, so there is no result to take in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
