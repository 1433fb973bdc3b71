/*
 * Adapts a BooleanCallback to a Promise: any result, whether true, false or null, resolves the
 * promise with null, so this path never rejects.
 */
package app.ble.session;

import app.uauth.remote.BooleanCallback;
import promise.Promise;

public class BooleanCompletionCallback implements BooleanCallback {

    public final Promise promise;

    public BooleanCompletionCallback(AuthManager authManager, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onResult(Boolean result) {
        this.promise.resolveDirect(null);
    }
}
