/*
 * Sets up the process-wide state everything else reads: a static instance for the application
 * context, shared preferences, and the chat SDK in onCreate. It then tracks the last resumed
 * FragmentActivity through lifecycle callbacks. The account and token come from ASignManager,
 * which itself reads through getContext, so all static getters here are only valid after onCreate
 * has run.
 */
package com.quatavel.imb.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.bean.AAccount;
import com.vmloft.develop.library.tools.utils.VMSPUtil;

/**
 * The application: sets up storage and the chat SDK, tracks the activity on top, and hands out the
 * signed-in account.
 */
public class App extends Application {
    /**
     * Set in onCreate. Until then getContext fails with a NullPointerException.
     */
    private static App instance;
    /**
     * Only FragmentActivity instances are recorded; a resumed plain Activity leaves the previous
     * value in place.
     */
    private static FragmentActivity topActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run later in onCreate can already call getContext.
        instance = this;
        VMSPUtil.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof FragmentActivity) {
                    topActivity = (FragmentActivity) activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one recorded, so destroying a
                // background activity keeps the current top.
                if (activity == topActivity) {
                    topActivity = null;
                }
            }
        });
        IMUtils.init(this);
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** The activity last resumed, null when none is alive. */
    public static FragmentActivity getTopActivity() {
        return topActivity;
    }

    /** The signed-in account, null when signed out. */
    public static AAccount getUser_2() {
        return ASignManager.getInstance().getCurrentAccount();
    }

    /** The session token, empty when signed out. */
    public static String getToken() {
        AAccount account = getUser_2();
        // A missing account and an account without a token both give "", so callers never see
        // null.
        return account == null || account.getToken() == null ? "" : account.getToken();
    }
}
