/*
 * Read-only sign-in answer holding a token and a mobile string, both null until the object is
 * filled from outside.
 */
package com.quatavel.imb.request.entity;

/**
 * The answer of a third-party sign-in: the token, and the phone bound to the account (empty when none is).
 */
public class ThirdPartyEntity {

    private String token;
    private String mobile;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }
}
