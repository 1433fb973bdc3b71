/*
 * On firing, marks the peer's authentication FAIL in the manager's state map, tells the manager's
 * listener, then asks the manager to cancel the peer's timeout.
 */
package app.auth;

import app.link.ManagerAuthListener;

import java.util.TimerTask;

public class AuthTimeoutTask extends TimerTask {
    public final AuthManager manager;
    public final String peerId;

    public AuthTimeoutTask(AuthManager manager, String peerId) {
        this.manager = manager;
        this.peerId = peerId;
    }

    // 超时
    @Override
    public void run() {
        manager.authStates.put(peerId, AuthManager.AuthState.FAIL);

        ((ManagerAuthListener) manager.listener).onAuthFail(peerId);
        manager.cancelTimeout(peerId);
    }
}
