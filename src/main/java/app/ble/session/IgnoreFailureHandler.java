/*
 * Recover step in HandshakeTask's chain that discards any remaining error and returns null.
 */
package app.ble.session;

import promise.FailureHandler;

public class IgnoreFailureHandler implements FailureHandler {
    public IgnoreFailureHandler(HandshakeTask handshakeTask) {
    }

    @Override
    public Object onFailure(Exception exception) throws Exception {
        return null;
    }
}
