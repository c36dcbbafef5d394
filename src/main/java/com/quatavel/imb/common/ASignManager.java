package com.quatavel.imb.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quatavel.imb.app.App;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.UserMessageEntity;

/**
 * Keeps the signed-in account and the user's data in preferences, stored as JSON so a session
 * survives restarts.
 */
public class ASignManager {
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_USER_DATA = "user_data";
    private static ASignManager instance;
    private final Gson gson = new Gson();

    public static synchronized ASignManager getInstance() {
        if (instance == null) {
            instance = new ASignManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("sign", Context.MODE_PRIVATE);
    }

    public boolean isSingIn() {
        AAccount account = getCurrentAccount();
        return account != null && account.getToken() != null && !account.getToken().isEmpty();
    }

    public AAccount getCurrentAccount() {
        return gson.fromJson(prefs().getString(KEY_ACCOUNT, null), AAccount.class);
    }

    public void setCurrentAccount(AAccount account) {
        prefs().edit().putString(KEY_ACCOUNT, gson.toJson(account)).apply();
    }

    public UserMessageEntity gettUserData() {
        return gson.fromJson(prefs().getString(KEY_USER_DATA, null), UserMessageEntity.class);
    }

    public void setUserData(UserMessageEntity data) {
        prefs().edit().putString(KEY_USER_DATA, gson.toJson(data)).apply();
    }

    /** Forgets the account and its data. */
    public void signOut() {
        prefs().edit().clear().apply();
    }
}
