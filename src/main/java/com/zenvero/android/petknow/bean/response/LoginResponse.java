/*
 * Carries the token and uid of an SMS login as read-only values; nothing here sets them, so until
 * filled they read as null.
 */
package com.zenvero.android.petknow.bean.response;

/**
 * The data of a successful SMS login: the session token and the user's id.
 */
public class LoginResponse {

    private String token;
    private String uid;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
