/*
 * Turns the AuthenticatorListener stub's failure code and description into a KPPException for the
 * AuthenticateCallback, and passes success straight through.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.AuthenticatorListener;

import com.fennetix.kppsdkv2.digitalkey.callback.AuthenticateCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class AuthenticateForwarder extends AuthenticatorListener.Stub {
    public final AuthenticateCallback callback;

    public AuthenticateForwarder(AuthenticateCallback authenticateCallback) {
        this.callback = authenticateCallback;
    }

    @Override
    public void onFailure(int code, String description) throws RemoteException {
        // Example: onFailure(5, "x") reaches the callback as a new KPPException with code 5 and
        // description "x".
        this.callback.onFailure(new KPPException(code, description));
    }

    @Override
    public void onSuccess() throws RemoteException {
        this.callback.onSuccess();
    }
}
