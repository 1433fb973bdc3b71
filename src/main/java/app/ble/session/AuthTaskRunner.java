/*
 * Has the authenticator sign authData for scene 2, then passes the signed JSON data to the
 * session's certifyDkWithJson, whose promise settles the caller's callback. Any nonzero
 * authenticator code ends the run as a KPPException with code 2001003.
 */
package app.ble.session;

import android.util.Base64;

import app.uauth.remote.AuthenticatorManager;
import promise.Resolver;
import promise.ValueCallback2;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.uauth.UAuthApi;

/**
 * The authenticator signs the sk begin result (scene 2); the signed JSON then closes the secure
 * session (sk end).
 */
public class AuthTaskRunner implements Resolver<Void> {
    public final CarOpSession session;
    public final AuthenticatorManager authenticatorManager;
    public final byte[] authData;
    public final UAuthApi.AuthenticatorType type;

    public AuthTaskRunner(CarOpSession session, AuthenticatorManager authenticatorManager, byte[] authData, UAuthApi.AuthenticatorType type) {
        this.session = session;
        this.authenticatorManager = authenticatorManager;
        this.authData = authData;
        this.type = type;
    }

    @Override
    public void resolve(ValueCallback2<Void> callback) throws Exception {
        // authData goes as Base64 with NO_WRAP, so the text carries no line breaks.
        authenticatorManager.authenticate(Base64.encodeToString(authData, Base64.NO_WRAP), 2, type, (code, data, message) -> {
            // Only code 0 is success; e.g. code 5 with message "x" fails with "authenticate
            // failed: 5 x".
            if (code == 0) {
                session.certifyDkWithJson(data).done(callback);
            } else {
                callback.onFailure(new KPPException(2001003, "authenticate failed: " + code + " " + message));
            }
        });
    }
}
