/* Stand-in for the Umeng share SDK (not served): third-party sign-in; no platform app is installed here. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in needs the platform's app, and none is installed here: a request ends in the
 * listener's onError, unless a run or test offered a profile with {@link #offer}.
 */
public class UMShareAPI {
    /** The "get user info" action code passed to the listener. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> offered;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Run/test hook: the profile (e.g. "uid") the next sign-in reports as done. */
    public static synchronized void offer(Map<String, String> profile) {
        offered = profile;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = offered;
            offered = null;
        }
        listener.onStart(platform);
        if (profile != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, ShareAction.notInstalled(platform));
        }
    }

    /** No platform app was started, so there is no result to take in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
