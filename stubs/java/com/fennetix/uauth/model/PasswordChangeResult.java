// Stand-in for the authenticator library (outside code that can't be had here).
package com.fennetix.uauth.model;

public class PasswordChangeResult extends AuthResult {
    public PasswordChangeResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg, null);
    }
}
