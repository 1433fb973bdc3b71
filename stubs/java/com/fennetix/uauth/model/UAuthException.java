// Stand-in for the authenticator library (outside code that can't be had here): its unchecked error.
package com.fennetix.uauth.model;

public class UAuthException extends RuntimeException {
    public UAuthException(int errorCode, String message) {
        super(message);
    }
}
