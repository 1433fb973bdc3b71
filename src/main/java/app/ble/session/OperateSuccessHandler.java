/*
 * Promise success step for an operation. It clears the secure session's in-progress flag, passes
 * the response bytes to the listener, and returns null.
 */
package app.ble.session;

import promise.SuccessHandler;

public class OperateSuccessHandler implements SuccessHandler {
    public final ChainedSendHandler context;

    public OperateSuccessHandler(ChainedSendHandler handler) {
        this.context = handler;
    }

    @Override
    public Object onSuccess(Object result) throws Exception {
        byte[] response = (byte[]) result;
        this.context.manager.secureSession.setHasOperation(false);
        this.context.listener.onData(response);
        return null;
    }
}
