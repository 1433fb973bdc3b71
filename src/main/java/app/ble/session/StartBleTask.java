package app.ble.session;

import promise.VoidCallback;
import promise.Executor;

import app.uauth.remote.AuthenticatorManager;

import android.app.Application;

/**
 * Enrolls the two listed authenticator types (the login's UAuth init). AuthInitCallback gets
 * the caller's callback to finish this step.
 */
public class StartBleTask implements Executor {

    public final AuthManager authManager;
    public final Application application;
    public final AuthenticatorManager authenticatorManager;

    public StartBleTask(AuthManager authManager, Application application, AuthenticatorManager authenticatorManager) {
        this.authManager = authManager;
        this.application = application;
        this.authenticatorManager = authenticatorManager;
    }

    @Override
    public void execute(VoidCallback callback) {
        this.authenticatorManager.enroll(null, new int[]{2, 3}, new AuthInitCallback(this, callback));
    }
}
