/*
 * Mutable token-and-avatar pair; both fields have setters, so instances can be built or updated in
 * code.
 */
package com.quatavel.imb.request.entity;

/**
 * The user's edited profile: token and avatar.
 */
public class UserEditEntity {

    private String token;
    private String headimgurl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
