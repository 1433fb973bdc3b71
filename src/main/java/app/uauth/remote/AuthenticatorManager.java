/*
 * Declares the authenticator operations the remote layer offers: support and enabled checks,
 * enrollment, authentication, status queries and binding. Asynchronous outcomes come back through
 * BooleanCallback or ResultCallback.
 */
package app.uauth.remote;

import com.fennetix.uauth.UAuthApi;

public interface AuthenticatorManager {
	boolean isSupported(UAuthApi.AuthenticatorType type, int mode);

	boolean isEnabled(UAuthApi.AuthenticatorType type, int mode);

	void enroll(String userName, int[] types, BooleanCallback callback);

	void updateEnrollment(String userName, int[] types, BooleanCallback callback);

	void authenticate(String data, int mode, UAuthApi.AuthenticatorType type, ResultCallback callback);
	
	void queryStatus(int mode, ResultCallback callback);
	
	void bindAuthenticator(String userName, String data, int mode, UAuthApi.AuthenticatorType type, ResultCallback callback);
}
