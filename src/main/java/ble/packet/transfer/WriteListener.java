/*
 * Both outcomes of a packet write are posted to the transport's worker handler, so the sender's
 * next step runs on that thread rather than on the thread that reported the write.
 */
package ble.packet.transfer;

import ble.packet.error.BleError;

/**
 * Write result of the packet a sender is sending: on success the sender goes on (or waits for
 * the ack), a failure is retried by WriteFailTask.
 */
public class WriteListener implements PacketTransfer.WriteCallback {
    public final PacketTransport.PacketSender sender;

    public WriteListener(PacketTransport.PacketSender sender) {
        this.sender = sender;
    }

    @Override
    public void onWriteSuccess() {
        sender.getTransport().workerHandler.post(sender.writtenRunnable);
    }

    @Override
    public void onWriteFailure(BleError error) {
        sender.getTransport().workerHandler.post(new WriteFailTask(this, error));
    }
}
