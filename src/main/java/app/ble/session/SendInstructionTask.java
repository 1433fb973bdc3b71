/*
 * Sends one base64-encoded instruction list over BLE as a blocking task. It marks the manager as
 * waiting for a response and sends the decoded bytes. A single TaskFuture is shared by the
 * success, failure and disconnect steps. doWork then waits on that future's getValue.
 */
package app.ble.session;

import android.util.Base64;

import app.task.Task;
import app.task.TaskFuture;

import promise.Promise;

public class SendInstructionTask extends Task {
    public final Promise callback;
    public final String instructionMap;
    public final BleConnectionManager sessionManager;

    public SendInstructionTask(BleConnectionManager sessionManager, String instructionMap, Promise callback) {
        this.sessionManager = sessionManager;
        this.instructionMap = instructionMap;
        this.callback = callback;
    }

    @Override
    public void doWork() throws Exception {
        BleConnectionManager.getService(sessionManager).logger.logDebugMessage(BleConnectionManager.TAG, "Begin send instructionMap");
        // A malformed base64 string makes decode throw IllegalArgumentException before the waiting
        // flag is set.
        byte[] data = Base64.decode(this.instructionMap, Base64.DEFAULT);
        TaskFuture<Void> future = new TaskFuture<Void>();
        BleConnectionManager.setWaitingResponse(sessionManager, true);
        BleConnectionManager.sendBytesRequestStatic(sessionManager, data)
                .chain(new SkBytesStep(this, future), new InstructionSendFailureHandler(this, future))
                .recover(new DisconnectHandler(this, future));
        future.getValue();
    }
}
