/*
 * Resolver that rejects its promise immediately with the exception passed to the constructor. The
 * handler argument is not stored.
 */
package app.ble.session;

import promise.Resolver;
import promise.ValueCallback2;

public class FailureAction implements Resolver<Void> {

    public final Exception error;

    public FailureAction(ChainFailureHandler chainFailureHandler, Exception error) {
        this.error = error;
    }

    @Override
    public void resolve(ValueCallback2<Void> callback) throws Exception {
        callback.onFailure(this.error);
    }
}
