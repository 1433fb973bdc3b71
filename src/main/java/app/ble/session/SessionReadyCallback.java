/*
 * Completes an AuthTask's enrollment: whatever the boolean result, it installs the task's client
 * as the manager's kppClient and reports success with null.
 */
package app.ble.session;

import app.uauth.remote.BooleanCallback;
import promise.ValueCallback2;

public class SessionReadyCallback implements BooleanCallback {
    public final ValueCallback2 callback;

    public final AuthTask parent;

    public SessionReadyCallback(AuthTask parent, ValueCallback2 callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean result) {
        parent.manager.kppClient = parent.callback;
        callback.onSuccess(null);
    }
}
