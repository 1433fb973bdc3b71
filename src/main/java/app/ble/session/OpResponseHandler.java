/*
 * Completes a car operation: clears the session's in-progress flag, logs the response bytes in hex
 * when logging is on, and passes them to the BlobCallback.
 */
package app.ble.session;

import app.kpp.ipc.BlobCallback;
import app.util.hex.HexUtil;
import promise.SuccessHandler;

public class OpResponseHandler implements SuccessHandler {
    public final CarOpSession manager;
    public final BlobCallback callback;

    public OpResponseHandler(CarOpSession manager, BlobCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public Object onSuccess(Object result) throws Exception {
        // The result must be a byte array; anything else throws ClassCastException inside the
        // chain.
        byte[] data = (byte[]) result;
        manager.secureSession.setHasOperation(false);
        SwitchableLogger logger = manager.service.logger;
        String message = "" + HexUtil.toHex(data);
        if (logger.enabled) {
            logger.logger.logDebugMessage("CarOpManager", message);
        }
        callback.onData(data);
        return null;
    }
}
