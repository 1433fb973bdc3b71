// Stand-in for the authenticator library (outside code that can't be had here).
package com.fennetix.uauth.model;

public class BindingResult extends AuthResult {
    public BindingResult(int errorCode) {
        super(errorCode, null, null);
    }

    public BindingResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg, null);
    }

    public BindingResult(BindingParameters parameters) {
        super(0, null, parameters);
    }
}
