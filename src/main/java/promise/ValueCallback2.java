/*
 * Receives either a value or an error for one settlement.
 */
package promise;

public interface ValueCallback2<V> {
    void onFailure(Exception error);

    void onSuccess(V value);
}
