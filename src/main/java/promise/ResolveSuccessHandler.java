/*
 * Success side of Promise.done(ValueCallback2). It hands the value to callback.onSuccess and
 * returns null for the next promise.
 */
package promise;

public class ResolveSuccessHandler implements SuccessHandler {
    public final ValueCallback2 callback;

    public ResolveSuccessHandler(final Promise parent, final ValueCallback2 callback) {
        this.callback = callback;
    }

    @Override  // promise.SuccessHandler
    public Object onSuccess(final Object value) throws Exception {
        this.callback.onSuccess(value);
        return null;
    }
}
