package ble.packet.transfer;

import sdk.ble.core.packet.error.CommError;
import sdk.ble.core.packet.error.WriteError;
import sdk.ble.core.packet.util.BleLog;

public class WriteFailTask implements Runnable {
    public final WriteListener retrySender;
    public final CommError error;

    public WriteFailTask(WriteListener retrySender, CommError error) {
        this.retrySender = retrySender;
        this.error = error;
    }

    @Override
    public void run() {
        if (retrySender.sender.nakCount < 2) {
            BleLog.logFailure("BLE write fail, retry", error);
            ++retrySender.sender.nakCount;
            PacketTransport.PacketSender.doWrite(retrySender.sender, retrySender.sender.lastChunk);
        } else {
            BleLog.logFailure("BLE write fail finally", error);
            retrySender.sender.getTransport().busy.set(false);
            if (retrySender.sender.callback != null) {
                retrySender.sender.callback.onError(new WriteError("exception occur while writing", error));
            }
        }
    }
}
