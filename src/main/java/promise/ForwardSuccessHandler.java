/*
 * Used by Promise.adopt: when the adopted promise resolves, its value resolves the next promise of
 * the stored parent.
 */
package promise;

public class ForwardSuccessHandler implements SuccessHandler {
    public final Promise promise;	// parent

    public ForwardSuccessHandler(final Promise promise) {
        super();
        this.promise = promise;
    }

    @Override  // promise.SuccessHandler
    public Object onSuccess(final Object value) throws Exception {
        Promise.getNext(this.promise).resolveDirect(value);
        return null;
    }
}
