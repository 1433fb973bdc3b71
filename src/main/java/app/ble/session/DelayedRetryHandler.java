/*
 * Promise resolver that ReconnectFailureHandler returns for a KPP error. It never resolves the
 * promise; it posts a FailureNotifyTask on the session handler, and that task fails the promise
 * after 5000 ms. The failure therefore appears only after that delay.
 */
package app.ble.session;

import promise.Resolver;
import promise.ValueCallback2;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class DelayedRetryHandler implements Resolver<Void> {
    public final ReconnectFailureHandler owner;
    public final KPPException            exception;

    public DelayedRetryHandler( ReconnectFailureHandler owner, KPPException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void resolve(ValueCallback2<Void> callback) throws Exception {
        Runnable action = new FailureNotifyTask(this, callback);
        owner.manager.handler.postDelayed(action, 5000);
    }
}
