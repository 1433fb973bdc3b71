/*
 * Failure handler in HandshakeTask's chain that discards any error and returns null.
 */
package app.ble.session;

import promise.FailureHandler;

public class IgnoreErrorHandler implements FailureHandler {
    public IgnoreErrorHandler(HandshakeTask handshakeTask) {
    }

    @Override
    public Object onFailure(Exception exception) throws Exception {
        return null;
    }
}
