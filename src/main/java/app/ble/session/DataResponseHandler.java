/*
 * Handles a raw response for a DataTask: logs it in hex as CarOpManager debug output when the
 * service logger is enabled, then resolves the task's promise with the bytes.
 */
package app.ble.session;

import app.util.hex.HexUtil;
import promise.SuccessHandler;

public class DataResponseHandler implements SuccessHandler<byte[], byte[]> {
    public final DataTask task;

    public DataResponseHandler(DataTask task) {
        this.task = task;
    }

    @Override
    public byte[] onSuccess(byte[] response) throws Exception {
        SwitchableLogger logger = task.manager.service.logger;
        String message = "" + HexUtil.toHex(response);
        if (logger.enabled) {
            logger.logger.logDebugMessage("CarOpManager", message);
        }
        task.callback.resolveDirect(response);
        return null;
    }
}
