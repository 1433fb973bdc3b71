/*
 * A promise resolver that enrolls the manager's current user with the given authenticator client
 * for kinds 2 and 3; SessionReadyCallback then installs that client on the manager and completes
 * the resolver.
 */
package app.ble.session;

import app.uauth.remote.AuthenticatorManager;
import promise.Resolver;
import promise.ValueCallback2;

public class AuthTask implements Resolver<Void> {
    public final AuthManager manager;

    public final AuthenticatorManager callback;

    public AuthTask(AuthManager mgr, AuthenticatorManager callback) {
        manager = mgr;
        this.callback = callback;
    }

    @Override
    public void resolve(final ValueCallback2<Void> done) throws Exception {
        callback.enroll(manager.userId, new int[]{2, 3},
                new SessionReadyCallback(this, done));
    }
}
