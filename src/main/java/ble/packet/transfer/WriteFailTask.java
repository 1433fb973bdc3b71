package ble.packet.transfer;

import ble.packet.error.BleError;
import ble.packet.error.WriteError;
import app.ble.session.KppLogger;

public class WriteFailTask implements Runnable {
    public final WriteListener retrySender;
    public final BleError error;

    public WriteFailTask(WriteListener retrySender, BleError error) {
        this.retrySender = retrySender;
        this.error = error;
    }

    @Override
    public void run() {
        if (retrySender.sender.writeRetries < 2) {
            KppLogger.logError(GattSession.TAG, "BLE write fail, retry" + ": " + error.detail);
            ++retrySender.sender.writeRetries;
            PacketTransport.PacketSender.doWrite(retrySender.sender, retrySender.sender.imageTransfer);
        } else {
            KppLogger.logError(GattSession.TAG, "BLE write fail finally" + ": " + error.detail);
            retrySender.sender.getTransport().busy.set(false);
            if (retrySender.sender.callback != null) {
                retrySender.sender.callback.onError(new WriteError("exception occur while writing", error));
            }
        }
    }
}
