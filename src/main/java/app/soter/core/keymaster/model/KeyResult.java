/*
 * Holds a keymaster operation's error code with an optional message; the one-argument constructor
 * leaves the message null.
 */
package app.soter.core.keymaster.model;

/**
 * Outcome of a keymaster operation: 0 is success.
 */
public class KeyResult {
    public final int errorCode;
    public final String errorMessage;

    public KeyResult(int errorCode) {
        this(errorCode, null);
    }

    public KeyResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
