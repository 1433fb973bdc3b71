/*
 * Backs Promise.reject by throwing the stored error, which the Promise constructor catches and
 * turns into a rejection.
 */
package promise;

public final class ErrorResolver implements Resolver {
    public final Exception error;

    public ErrorResolver(final Exception error) {
        super();
        this.error = error;
    }

    @Override  // promise.Resolver
    public void resolve(final ValueCallback2 callback) throws Exception {
        throw this.error;
    }
}
