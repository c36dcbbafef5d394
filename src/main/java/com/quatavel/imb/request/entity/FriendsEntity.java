/*
 * Holds one friend row with its remark, username, headimgurl and friend_id as parsed strings.
 * Nothing here chooses which name to show or handles an empty value.
 */
package com.quatavel.imb.request.entity;

/**
 * A chat friend (friend/index).
 */
public class FriendsEntity {

    private String remark;
    private String username;
    private String headimgurl;
    private String friend_id;

    public String getRemark() {
        return remark;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getFriend_id() {
        return friend_id;
    }
}
