/*
 * Write callback for the disconnect command that SlaveDisconnectTask sends. It logs the outcome at
 * info level and schedules onDone on the task's controller handler.
 */
package app.ble.session;

import app.common.util.text.LogStrings;

import ble.packet.error.BleError;
import ble.packet.transfer.PacketTransfer;

// Re-posts the disconnect task 3 s after the command write, whether it succeeded or not.
public class SlaveDisconnectWriteCallback implements PacketTransfer.WriteCallback {
    public final SlaveDisconnectTask task;
    /**
     * SlaveDisconnectTask passes itself as onDone, which forms the retry loop; that loop is
     * bounded by the task's attempt count.
     */
    public final Runnable onDone;

    public SlaveDisconnectWriteCallback(SlaveDisconnectTask task, Runnable onDone) {
        this.task = task;
        this.onDone = onDone;
    }

    @Override
    public void onWriteSuccess() {
        this.task.controller.service.logger.logInfoMessage(BleConnector.TAG, "Disconnect slave command write success");
        this.task.controller.handler.postDelayed(this.onDone, 3000);
    }

    @Override
    public void onWriteFailure(BleError error) {
        // The failure detail only goes into the log. The retry is scheduled exactly as on success,
        // so a failed write still counts as an attempt.
        this.task.controller.service.logger.logInfoMessage(BleConnector.TAG, LogStrings.builder("Disconnect slave command write fail: ").append(error.detail).toString());
        this.task.controller.handler.postDelayed(this.onDone, 3000);
    }
}
