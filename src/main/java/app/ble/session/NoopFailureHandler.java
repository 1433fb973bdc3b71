/*
 * Failure handler that swallows any failure and returns null; the session passed in is not kept.
 */
package app.ble.session;

import promise.FailureHandler;

public class NoopFailureHandler implements FailureHandler<Void> {
    public NoopFailureHandler(CarOpSession manager) {
    }

    @Override
    public Void onFailure(Exception exception) throws Exception {
        return null;
    }
}
