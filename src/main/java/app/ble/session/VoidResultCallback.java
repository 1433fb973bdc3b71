/*
 * Adapts a promise VoidCallback onto an existing Promise: success resolves it with null, and
 * failure rejects it with the exception as given.
 */
package app.ble.session;

import promise.Promise;
import promise.VoidCallback;

public class VoidResultCallback implements VoidCallback {

    public final Promise promise;

    public VoidResultCallback(AuthManager authManager, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onFailure(Exception e) {
        this.promise.rejectDirect(e);
    }

    @Override
    public void onSuccess() {
        this.promise.resolveDirect(null);
    }
}
