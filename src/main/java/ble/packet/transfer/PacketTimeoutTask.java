/*
 * Runnable run when a packet times out: it logs a retry message and reports a new TimeoutError for
 * the sender given at construction.
 */
package ble.packet.transfer;

import ble.packet.error.TimeoutError;
import app.ble.session.KppLogger;

public class PacketTimeoutTask implements Runnable {
    public final PacketTransport.PacketSender sender;

    public PacketTimeoutTask(PacketTransport.PacketSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        KppLogger.logDebug(GattSession.TAG, "Package timeout, retry...");
        // onError is called through the class, so the sender is passed as an argument.
        PacketTransport.PacketSender.onError(sender,new TimeoutError());
    }
}
