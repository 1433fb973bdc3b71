/*
 * Holds the signed-in account as parsed from a login answer: identity fields, the session token
 * and a refresh token, read through getters only.
 */
package com.quarero.newRetail.model;

/**
 * The account that signed in, with its session token.
 */
public class LoginUser {

    private String phone;
    private String userCode;
    private String userName;
    private String userType;
    /**
     * A primitive long, so an answer without an id reads as 0, not null.
     */
    private long id;
    private String token;
    private String no;
    /**
     * Like the other string fields, null when the login answer does not carry it.
     */
    private String refreshToken;
    private String attribute4;

    public String getPhone() {
        return phone;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNo() {
        return no;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAttribute4() {
        return attribute4;
    }
}
