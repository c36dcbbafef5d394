/*
 * Holds the signed-in account and user data as a process-wide singleton backed by the "sign"
 * preferences file. Every public getter and setter first goes through prefs(), which loads both
 * values from their stored JSON the first time the file is seen. Setters write JSON asynchronously
 * with apply and update the in-memory copy at the same time, so reads right after a write already
 * see the new value. signOut wipes the file and both fields.
 */
package com.quatavel.imb.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quatavel.imb.app.App;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.UserMessageEntity;

/**
 * Keeps the signed-in account and the user's data in memory once loaded, and in preferences as
 * JSON (saved on each set) so a session survives restarts.
 */
public class ASignManager {
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_USER_DATA = "user_data";
    private static ASignManager instance;
    private final Gson gson = new Gson();
    /**
     * The preferences instance the fields were last loaded from; null until the first prefs call.
     */
    private SharedPreferences loaded;
    private AAccount account;
    private UserMessageEntity userData;

    public static synchronized ASignManager getInstance() {
        if (instance == null) {
            instance = new ASignManager();
        }
        return instance;
    }

    /** The preferences; the account and user data are read from them once (again for another file). */
    private SharedPreferences prefs() {
        // The platform returns the same instance for the same file name within a process, so after
        // the first call the check below is false and no reload happens.
        SharedPreferences prefs = App.getContext().getSharedPreferences("sign", Context.MODE_PRIVATE);
        if (prefs != loaded) {
            loaded = prefs;
            // Gson returns null for a null string, so a key never written leaves the field null.
            account = gson.fromJson(prefs.getString(KEY_ACCOUNT, null), AAccount.class);
            userData = gson.fromJson(prefs.getString(KEY_USER_DATA, null), UserMessageEntity.class);
        }
        return prefs;
    }

    public boolean isSingIn() {
        AAccount account = getCurrentAccount();
        // A present account with a null or empty token still counts as signed out.
        return account != null && account.getToken() != null && !account.getToken().isEmpty();
    }

    public AAccount getCurrentAccount() {
        prefs();
        return account;
    }

    public void setCurrentAccount(AAccount account) {
        // prefs() runs first, so the stored values are loaded before this new account replaces the
        // field.
        prefs().edit().putString(KEY_ACCOUNT, gson.toJson(account)).apply();
        this.account = account;
    }

    public UserMessageEntity gettUserData() {
        prefs();
        return userData;
    }

    public void setUserData(UserMessageEntity data) {
        prefs().edit().putString(KEY_USER_DATA, gson.toJson(data)).apply();
        userData = data;
    }

    /** Forgets the account and its data. */
    public void signOut() {
        // clear removes every key in the "sign" file, not only the two this class writes.
        prefs().edit().clear().apply();
        account = null;
        userData = null;
    }
}
