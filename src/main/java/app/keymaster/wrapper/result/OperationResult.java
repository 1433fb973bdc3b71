package app.keymaster.wrapper.result;

/**
 * Outcome of a keymaster task: 0 is success. Besides the keymaster's KeyResult codes, a scene that
 * was never registered reports 26, a fingerprint prompt canceled 24, and any other fingerprint
 * error 25.
 */
public class OperationResult {
    public static final int CANCELED = 24;
    public static final int FINGERPRINT_ERROR = 25;
    public static final int NO_SCENE = 26;

    /**
     * Public and mutable: a task writes its code and message into the result it is handed.
     */
    public int errorCode;
    public String errorMessage;

    public OperationResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
