/*
 * Handles a failed car operation for CarOpSession. When a BLE device address is still known, it
 * clears the in-progress flag and reports the error to the BlobCallback; otherwise it only logs
 * the disconnect.
 */
package app.ble.session;

import app.storage.local.prefs.ApduReader;
import app.kpp.ipc.BlobCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import promise.FailureHandler;

public class OpFailureHandler implements FailureHandler<byte[]> {
    public final CarOpSession manager;
    public final BlobCallback callback;

    public OpFailureHandler(CarOpSession manager, BlobCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public byte[] onFailure(Exception exception) throws Exception {
        // With no connected BLE device the link is treated as gone: nothing is reported to the
        // callback and the in-progress flag stays as it is.
        if (ApduReader.getDeviceAddress() == null) {
            SwitchableLogger logger = manager.service.logger;
            if (logger.enabled) {
                logger.logger.logErrorMessage("CarOpManager", "Active or accidental disconnect,return");
            }
        } else {
            // The flag is cleared before the callback runs, so the session is no longer marked
            // busy when onError is delivered.
            manager.secureSession.setHasOperation(false);
            // A KPPException passes through unchanged; any other exception becomes code 9002003
            // "Operate failed" and its message is logged, so the callback only ever receives
            // KPPException.
            if (exception instanceof KPPException) {
                callback.onError((KPPException) exception);
            } else {
                callback.onError(new KPPException(9002003, "Operate failed"));
                SwitchableLogger logger = manager.service.logger;
                String message = exception.getMessage();
                if (logger.enabled) {
                    logger.logger.logErrorMessage("CarOpManager", message);
                }
            }
        }
        return null;
    }
}
