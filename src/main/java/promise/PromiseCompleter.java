/*
 * The callback a Promise constructor hands to its Resolver. Success and failure settle that
 * promise through resolveWith and rejectWith, which ignore any call after the first settlement.
 */
package promise;

public class PromiseCompleter implements ValueCallback2 {
    public final Promise promise;	// parent

    public PromiseCompleter(final Promise promise) {
        super();
        this.promise = promise;
    }

    @Override  // promise.ValueCallback2
    public void onFailure(final Exception error) {
        Promise.rejectWith(this.promise, error);
    }

    public void onSuccess(final Object value) {
        Promise.resolveWith(this.promise, value);
    }

}
