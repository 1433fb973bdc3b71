/*
 * Success step that ignores the incoming value and returns a new Promise, which ResultSuccessTask
 * resolves with null.
 */
package app.ble.session;

import promise.Promise;
import promise.SuccessHandler;

public class ChainSuccessHandler implements SuccessHandler {
    public ChainSuccessHandler(CarOpSession deviceManager) {
    }

    @Override
    public Object onSuccess(Object o) throws Exception {
        Promise promise = new Promise(new ResultSuccessTask(this));

        return promise;
    }
}
