/*
 * Promise failure step for an operation. It clears the secure session's in-progress flag, then
 * reports the error to the listener.
 */
package app.ble.session;

import promise.FailureHandler;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class OperateFailureHandler implements FailureHandler {
    public final ChainedSendHandler context;

    public OperateFailureHandler(ChainedSendHandler handler) {
        this.context = handler;
    }

    @Override
    public Object onFailure(Exception error) throws Exception {
        // The flag is cleared before the listener runs, so a listener that starts a new operation
        // already sees it false.
        this.context.manager.secureSession.setHasOperation(false);
        if (error instanceof KPPException) {
            this.context.listener.onError((KPPException) error);
        } else {
            // Errors that are not KPPException reach the listener as code 9002003. Their original
            // message is logged only when the switchable logger is enabled.
            this.context.listener.onError(new KPPException(9002003, "Operate failed"));
            SwitchableLogger switchable = this.context.manager.service.logger;
            String message = error.getMessage();
            if (switchable.enabled) {
                switchable.logger.logErrorMessage("CarOpManager", message);
            }
        }
        return null;
    }
}
