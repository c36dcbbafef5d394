/*
 * Read-only name-and-avatar pair, both null until filled from outside.
 */
package com.quatavel.imb.request.entity;

/**
 * A user's name and avatar.
 */
public class UserNAEntity {

    private String username;
    private String headimgurl;

    public String getUsername() {
        return username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
