package com.quarero.newRetail.mananger;

/**
 * A call that answered, but not with what was asked: code says why (e.g. "NO_DATA").
 */
public class HttpException extends Exception {

    private final String code;

    public HttpException(String code, String message) {
        super(message);
        // The reason code, read with getCode; the message goes to Exception.
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
