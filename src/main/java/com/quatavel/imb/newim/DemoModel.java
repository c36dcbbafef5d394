/*
 * Gives access to the chat data stored on the device: contacts through UserDao and a
 * contact-synced flag in a private preferences file.
 */
package com.quatavel.imb.newim;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.easeui.domain.EaseUser;
import com.quatavel.imb.newim.db.UserDao;

import java.util.Map;

/**
 * The chat data kept on the device: contacts in the local database and the sync flag in preferences.
 */
public class DemoModel {
    private final UserDao userDao;
    private final SharedPreferences preferences;

    public DemoModel(Context context) {
        userDao = new UserDao(context);
        // A separate "chat_model" file, so it shares no keys with other preference files.
        preferences = context.getSharedPreferences("chat_model", Context.MODE_PRIVATE);
    }

    public Map<String, EaseUser> getContactList() {
        // Each call goes to the database; IMHelper caches the result.
        return userDao.getContactList();
    }

    public void deleteContact(String username) {
        userDao.deleteContact(username);
    }

    public void setContactSynced(boolean synced) {
        // Written asynchronously with apply under the "contact_synced" key.
        preferences.edit().putBoolean("contact_synced", synced).apply();
    }
}
