/*
 * Settles a promise through the callback; throwing instead rejects it.
 */
package promise;

public interface Resolver<R> {
    void resolve(ValueCallback2<R> callback) throws Exception;
}
