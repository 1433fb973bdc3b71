package app.keymaster.wrapper.result;

/**
 * Outcome of registering the fingerprint scenes.
 */
public class InitResult extends OperationResult {
    /**
     * errorCode follows OperationResult's codes, with 0 meaning success.
     */
    public InitResult(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
