/*
 * Resolver that resolves its promise immediately with null. The handler argument is ignored.
 */
package app.ble.session;

import promise.Resolver;
import promise.ValueCallback2;

public class ResultSuccessTask implements Resolver<Void> {

    public ResultSuccessTask(ChainSuccessHandler chainSuccessHandler) {
    }

    @Override
    public void resolve(ValueCallback2<Void> callback) throws Exception {
        callback.onSuccess(null);
    }
}
