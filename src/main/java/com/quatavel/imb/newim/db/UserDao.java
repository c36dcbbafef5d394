/*
 * Reads and writes chat contacts in the local users table. saveContact upserts by user name,
 * getContactList loads every row into a map keyed by user name, and deleteContact removes one row.
 * Each method opens its own connection and closes it through try-with-resources, so no database
 * handle is held between calls.
 */
package com.quatavel.imb.newim.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat contacts (user name, nickname, avatar) in the local database.
 */
public class UserDao {
    private final DbOpenHelper helper;

    public UserDao(Context context) {
        helper = new DbOpenHelper(context);
    }

    /** Adds the contact or replaces the one with the same user name. */
    public void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNickname());
        values.put("avatar", user.getAvatar());
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            // Because username is the primary key, a second save for the same name replaces the
            // whole row. A null nickname or avatar in the new user therefore overwrites the stored
            // value.
            db.insertWithOnConflict(DbOpenHelper.USER_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        try (SQLiteDatabase db = helper.getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT username, nick, avatar FROM " + DbOpenHelper.USER_TABLE, null)) {
            while (cursor.moveToNext()) {
                EaseUser user = new EaseUser(cursor.getString(0));
                user.setNickname(cursor.getString(1));
                user.setAvatar(cursor.getString(2));
                // The primary key keeps names unique, so no entry overwrites another. An empty
                // table gives an empty map, never null.
                users.put(user.getUsername(), user);
            }
        }
        return users;
    }

    public void deleteContact(String username) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            db.delete(DbOpenHelper.USER_TABLE, "username = ?", new String[]{username});
        }
    }
}
