package app.ble.session;

import ble.packet.error.BleError;
import ble.packet.transfer.PacketTransfer;

// Re-posts the disconnect task 3 s after the command write, whether it succeeded or not.
public class SlaveDisconnectRetryCallback implements PacketTransfer.WriteCallback {
    /**
     * The task whose manager supplies the handler for the retry.
     */
    public final DisconnectTask task;
    public final Runnable onDone;

    public SlaveDisconnectRetryCallback(DisconnectTask task, Runnable onDone) {
        this.task = task;
        this.onDone = onDone;
    }

    /**
     * Either outcome schedules onDone after 3000 ms, so the attempt loop continues even when the
     * write fails. No log is written.
     */
    @Override
    public void onWriteSuccess() {
        this.task.manager.handler.postDelayed(this.onDone, 3000);
    }

    @Override
    public void onWriteFailure(BleError error) {
        this.task.manager.handler.postDelayed(this.onDone, 3000);
    }
}
