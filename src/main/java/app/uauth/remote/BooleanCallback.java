/*
 * Receives the single Boolean outcome of an asynchronous authenticator operation.
 */
package app.uauth.remote;

public interface BooleanCallback {
	void onResult(Boolean result);
}
