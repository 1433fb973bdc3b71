/*
 * Failure step that turns the error into a new Promise, which FailureAction rejects with that same
 * error.
 */
package app.ble.session;

import promise.FailureHandler;
import promise.Promise;

public class ChainFailureHandler implements FailureHandler {
    public ChainFailureHandler(CarOpSession deviceManager) {
    }

    @Override
    public Object onFailure(Exception error) throws Exception {

        return new Promise(new FailureAction(this, error));
    }
}
