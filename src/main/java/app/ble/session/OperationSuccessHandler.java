/*
 * Finishes a queued operation: clears the session's queued flag and data, then passes the response
 * bytes, which must be a byte array, to operationCallback.
 */
package app.ble.session;

import promise.SuccessHandler;

public class OperationSuccessHandler implements SuccessHandler {
    public final OperationCompleteHandler manager;

    public OperationSuccessHandler(OperationCompleteHandler manager) {
        this.manager = manager;
    }

    @Override
    public Object onSuccess(Object result) throws Exception {
        byte[] data = (byte[]) result;
        manager.manager.secureSession.setHasOperation(false);
        manager.manager.secureSession.clearOperationData();
        manager.manager.operationCallback.onData(data);
        return null;
    }
}
