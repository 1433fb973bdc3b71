package com.quarero.newRetail.model;

/**
 * The answer of a login: code 0 with the signed-in user, or the reason in msg.
 */
public class LoginResponse2 extends UserBaseResponse {

    /**
     * Read data only when code is 0; otherwise msg holds the reason.
     */
    private LoginUser data;

    public LoginUser getData() {
        return data;
    }
}
