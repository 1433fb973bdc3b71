/*
 * Failure step of the bind chain: it returns the exception as a rejected promise so the final
 * listener still receives it.
 */
package app.card.nfc;

import promise.FailureHandler;
import promise.Promise;

public class BindFailureHandler implements FailureHandler {

    public BindFailureHandler(NfcBinder nfcBinder) {
    }

    @Override // promise.FailureHandler
    public Object onFailure(Exception exception) throws Exception {
        return Promise.reject(exception);
    }
}
