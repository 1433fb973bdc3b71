/*
 * Success step of KeyBuildTask's vehicle check. It logs the response as hex, completes the
 * TaskFuture and resolves the task's promise. Only then does CarOpSession.handleSignResponse
 * process the same bytes for the OTA listener, so both waiters are released even if that
 * processing throws.
 */
package app.ble.session;

import app.util.hex.HexUtil;
import app.common.util.text.LogStrings;

import app.task.TaskFuture;
import promise.SuccessHandler;

public class VehicleCheckSuccessHandler implements SuccessHandler {
    public final KeyBuildTask context;
    public final TaskFuture callback;

    public VehicleCheckSuccessHandler(KeyBuildTask context, TaskFuture taskFuture) {
        this.context =context;
        this.callback = taskFuture;
    }

    @Override
    public Object onSuccess(Object value) throws Exception {
        byte[] result = (byte[]) value;
        context.manager.service.logger.logDebugMessage(BleConnector.TAG, LogStrings.builder("Check vehicle result").append(HexUtil.toHex(result)).toString());
        callback.setValue( result );
        context.callback.resolveDirect( result );
        context.manager.handleSignResponse(result, context.listener);
        return null;
    }
}
