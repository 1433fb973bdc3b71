/*
 * Handles failure of a queued operation started by OperationCompleteHandler. When a device address
 * is known, it clears the queued flag and data and reports a KPPException to the session's
 * operationCallback; otherwise it only logs.
 */
package app.ble.session;

import app.storage.local.prefs.ApduReader;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import promise.FailureHandler;

public class OperationFailureHandler implements FailureHandler<byte[]> {
    public final OperationCompleteHandler manager;

    public OperationFailureHandler(OperationCompleteHandler manager) {
        this.manager = manager;
    }

    @Override
    public byte[] onFailure(Exception exception) throws Exception {
        // With no connected BLE device the failure counts as a disconnect: the queued flag and data
        // are left untouched and nothing is reported.
        if (ApduReader.getDeviceAddress() == null) {
            SwitchableLogger logger = manager.manager.service.logger;
            if (logger.enabled) {
                logger.logger.logErrorMessage("CarOpManager", "Active or accidental disconnect,return");
            }
        } else {
            // Both the flag and the data are cleared, so OperationCompleteHandler will not run the
            // same operation again.
            manager.manager.secureSession.setHasOperation(false);
            manager.manager.secureSession.clearOperationData();
            // Any failure that is not a KPPException becomes 9002003 "Operate failed", and its
            // original message is logged.
            if (exception instanceof KPPException) {
                manager.manager.operationCallback.onError((KPPException) exception);
            } else {
                manager.manager.operationCallback.onError(new KPPException(9002003, "Operate failed"));
                SwitchableLogger logger = manager.manager.service.logger;
                String message = exception.getMessage();
                if (logger.enabled) {
                    logger.logger.logErrorMessage("CarOpManager", message);
                }
            }
        }
        return null;
    }
}
