/*
 * Delayed action that DelayedRetryHandler posts. It fails the pending promise callback with a new
 * KPPException of code 0x201, carrying the original exception's message.
 */
package app.ble.session;

import promise.ValueCallback2;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class FailureNotifyTask implements Runnable {

    public final DelayedRetryHandler owner;
    public final ValueCallback2 callback;

    public FailureNotifyTask(DelayedRetryHandler owner, ValueCallback2 callback) {
        this.owner =owner;
        this.callback =callback;
    }

    @Override
    public void run() {
        callback.onFailure(new KPPException(0x201, owner.exception.getMessage()));
    }
}
