/*
 * Deletes friend-invitation rows by sender name, opening a writable connection for each call and
 * closing it when the delete returns.
 */
package com.quatavel.imb.newim.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Friend invitation messages in the local database.
 */
public class InviteMessgeDao {
    private final DbOpenHelper helper;

    public InviteMessgeDao(Context context) {
        helper = new DbOpenHelper(context);
    }

    /** Deletes the invitations from this user. */
    public void deleteMessage(String from) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            // Removes every row for that name, because username is not unique in this table;
            // finding no match is not an error.
            db.delete(DbOpenHelper.INVITE_TABLE, "username = ?", new String[]{from});
        }
    }
}
