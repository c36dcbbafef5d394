package com.quatavel.imb.newim.db;

import android.content.Context;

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
        helper.getWritableDatabase().delete(DbOpenHelper.INVITE_TABLE, "username = ?", new String[]{from});
    }
}
