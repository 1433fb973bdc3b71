/*
 * Rethrows the error, so the next promise is rejected with it; then relies on this.
 */
package promise;

public final class RethrowHandler implements FailureHandler {
    public RethrowHandler() {
        super();
    }

    @Override  // promise.FailureHandler
    public Object onFailure(final Exception error) throws Exception {
        throw error;
    }
}
