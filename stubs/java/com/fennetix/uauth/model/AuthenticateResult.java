// Stand-in for the authenticator library (outside code that can't be had here).
package com.fennetix.uauth.model;

public class AuthenticateResult extends AuthResult {
    public AuthenticateResult(int errorCode) {
        super(errorCode, null, null);
    }

    public AuthenticateResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg, null);
    }

    public AuthenticateResult(AuthenticateParameters parameters) {
        super(0, null, parameters);
    }
}
