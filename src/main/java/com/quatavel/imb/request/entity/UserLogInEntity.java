/*
 * Read-only sign-in answer carrying only the token, which is null until filled from outside.
 */
package com.quatavel.imb.request.entity;

/**
 * The answer of a sign-in: the token.
 */
public class UserLogInEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
