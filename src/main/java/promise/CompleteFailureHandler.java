/*
 * Failure side of Promise.done(VoidCallback). It passes the error to the callback and returns
 * null, so the next promise resolves with null.
 */
package promise;

public class CompleteFailureHandler implements FailureHandler {
    public final VoidCallback callback;

    public CompleteFailureHandler(final Promise parent, final VoidCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // promise.FailureHandler
    public Object onFailure(final Exception error) throws Exception {
        this.callback.onFailure(error);
        return null;
    }
}
