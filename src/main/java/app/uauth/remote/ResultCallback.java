/*
 * Receives a result code, optional serialized data and a message.
 */
package app.uauth.remote;

public interface ResultCallback {
	void onResult(int code, String data, String message);
}
