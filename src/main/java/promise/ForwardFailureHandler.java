/*
 * Used by Promise.adopt: a rejection from the adopted promise rejects the next promise of the
 * stored promise directly.
 */
package promise;

public class ForwardFailureHandler implements FailureHandler {
    public final Promise promise;

    public ForwardFailureHandler(final Promise promise) {
        super();
        this.promise = promise;
    }

    @Override  // promise.FailureHandler
    public Object onFailure(final Exception error) throws Exception {
        Promise.getNext(this.promise).rejectDirect(error);
        return null;
    }
}
