/*
 * Success side of Promise.done(VoidCallback). It drops the value, calls onSuccess() and returns
 * null, which resolves the next promise with null.
 */
package promise;

public class CompleteSuccessHandler implements SuccessHandler {
    public final VoidCallback callback;

    public CompleteSuccessHandler(final Promise parent, final VoidCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // promise.SuccessHandler
    public Object onSuccess(final Object value) throws Exception {
        this.callback.onSuccess();
        return null;
    }
}
