/*
 * Binds the authenticator service into AuthenticatorClient's shared static state: connecting
 * stores the wrapped binder and marks the client connected, and disconnecting clears the stored
 * service and listener.
 */
package app.keymaster.attest;

import app.keymaster.service.aidl.AuthenticatorStub;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;

public final class AuthenticatorServiceConnection implements ServiceConnection {
    public final IAuthenticatorCallback callback;

    public AuthenticatorServiceConnection(IAuthenticatorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AuthenticatorClient.service = AuthenticatorStub.asInterface(iBinder);
        AuthenticatorClient.setConnected(true);
        // This runs only after the service field and connected flag are set, so the callback can
        // use AuthenticatorClient.service at once.
        callback.onResult(true);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        AuthenticatorClient.service = null;
        AuthenticatorClient.listener = null;
    }

}
