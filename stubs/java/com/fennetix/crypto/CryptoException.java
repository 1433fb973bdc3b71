// Stand-in for the maker's crypto service library (outside code that can't be had here): its error,
// whose code b is also what CryptoKeyManager's int results carry.
package com.fennetix.crypto;

public class CryptoException extends Exception {
    public enum ErrorCode {
        NOT_SET_UP(1), KEY_NOT_FOUND(2), KEY_EXISTS(3), OPERATION_FAILED(4);

        public final int b;

        ErrorCode(int b) {
            this.b = b;
        }
    }

    public final ErrorCode errorCode;

    public CryptoException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
