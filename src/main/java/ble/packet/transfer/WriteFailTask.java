/*
 * Handles a failed write of the current chunk. It rewrites the same chunk up to two times, then
 * releases the transport's busy flag and reports a WriteError wrapping the original error.
 */
package ble.packet.transfer;

import ble.packet.error.BleError;
import ble.packet.error.WriteError;
import app.ble.session.KppLogger;

public class WriteFailTask implements Runnable {
    public final WriteListener writeListener;
    public final BleError error;

    public WriteFailTask(WriteListener writeListener, BleError error) {
        this.writeListener = writeListener;
        this.error = error;
    }

    @Override
    public void run() {
        // writeRetries goes from 0 to 1 to 2 through the retry branch, so the third consecutive
        // failure of one chunk is final; RetryWaitTask resets the count after a good write.
        if (writeListener.sender.writeRetries < 2) {
            KppLogger.logError(GattSession.TAG, "BLE write fail, retry" + ": " + error.detail);
            ++writeListener.sender.writeRetries;
            PacketTransport.PacketSender.doWrite(writeListener.sender, writeListener.sender.imageTransfer);
        } else {
            KppLogger.logError(GattSession.TAG, "BLE write fail finally" + ": " + error.detail);
            writeListener.sender.getTransport().busy.set(false);
            if (writeListener.sender.callback != null) {
                writeListener.sender.callback.onError(new WriteError("exception occur while writing", error));
            }
        }
    }
}
