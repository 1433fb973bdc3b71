/*
 * Stand-in for the native key library's exception (outside code that can't be had here): an error
 * code of DkfBase's replacement.
 */
package com.fennetix.dkfjava.utils;

public class KppException extends Exception {
    public static final int NOT_INITIALIZED = 1;
    public static final int BAD_INPUT = 2;
    public static final int NOT_FOUND = 3;
    public static final int VERIFY_FAILED = 4;
    public static final int EXPIRED = 5;
    public static final int NO_SESSION = 6;

    private final int code;

    public KppException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
