/*
 * Failure side of Promise.done(ValueCallback2). It gives the error to callback.onFailure and
 * returns null, which resolves the next promise with null.
 */
package promise;

public class ResolveFailureHandler implements FailureHandler {
    public final ValueCallback2 callback;

    public ResolveFailureHandler(final Promise parent, final ValueCallback2 callback) {
        this.callback = callback;
    }

    @Override  // promise.FailureHandler
    public Object onFailure(final Exception error) throws Exception {
        this.callback.onFailure(error);
        return null;
    }
}
