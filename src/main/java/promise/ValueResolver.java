/*
 * Backs Promise.resolve by reporting the stored value synchronously, so the new promise is
 * resolved before its constructor returns.
 */
package promise;

public final class ValueResolver implements Resolver {
    public final Object value;

    public ValueResolver(final Object value) {
        super();
        this.value = value;
    }

    @Override  // promise.Resolver
    public void resolve(final ValueCallback2 callback) {
        callback.onSuccess(this.value);
    }
}
