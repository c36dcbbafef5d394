/*
 * Creates the on-device SQLite file imb_chat.db with two tables: contacts keyed by user name, and
 * invitation rows with auto-numbered ids. The DAOs in this package each build their own helper and
 * take the table names from its constants, so their SQL matches this schema.
 */
package com.quatavel.imb.newim.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local chat database: saved contacts and invitation messages.
 */
class DbOpenHelper extends SQLiteOpenHelper {
    static final String USER_TABLE = "users";
    static final String INVITE_TABLE = "new_friends_msgs";

    DbOpenHelper(Context context) {
        super(context, "imb_chat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The username primary key is what lets UserDao.saveContact replace an existing row
        // instead of adding a duplicate.
        db.execSQL("CREATE TABLE " + USER_TABLE + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE " + INVITE_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
