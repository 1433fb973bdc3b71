/*
 * After a step succeeds, runs the operation queued in the secure session, if there is one, and
 * routes its outcome to OperationSuccessHandler or OperationFailureHandler.
 */
package app.ble.session;

import promise.SuccessHandler;

public class OperationCompleteHandler implements SuccessHandler {
    public final CarOpSession manager;

    public OperationCompleteHandler(CarOpSession manager) {
        this.manager = manager;
    }

    @Override
    public Object onSuccess(Object result) throws Exception {
        // When nothing is queued, the result is ignored and the chain gets null.
        if (manager.secureSession.isHasOperation()) {
            manager.operateCar(manager.secureSession.getOperationData())
                    .chain(new OperationSuccessHandler(this), new OperationFailureHandler(this));
        }
        return null;
    }
}
