/*
 * Returns the value unchanged, so that recover lets success values pass straight through.
 */
package promise;

public final class IdentityHandler implements SuccessHandler {
    public IdentityHandler() {
        super();
    }

    @Override  // promise.SuccessHandler
    public Object onSuccess(final Object value) {
        return value;
    }
}
