/*
 * Receives completion without a value, or the error that ended it.
 */
package promise;

public interface VoidCallback {
    void onFailure(Exception error);

    void onSuccess();
}
