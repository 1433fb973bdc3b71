/*
 * Handed by Promise.adopt to a Resolver that a handler returned. Its outcome settles the next
 * promise of the stored promise, not the stored promise itself.
 */
package promise;

public class PromiseForwarder implements ValueCallback2 {
    public final Promise promise;

    public PromiseForwarder(final Promise promise) {
        super();
        this.promise = promise;
    }

    @Override  // promise.ValueCallback2
    public void onFailure(final Exception error) {
        Promise.getNext(this.promise).rejectDirect(error);
    }

    public void onSuccess(final Object value) {
        Promise.getNext(this.promise).resolveDirect(value);
    }
}
