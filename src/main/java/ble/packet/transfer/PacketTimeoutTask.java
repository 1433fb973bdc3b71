package ble.packet.transfer;

import sdk.ble.core.packet.error.TimeoutError;
import sdk.ble.core.packet.util.BleLog;

public class PacketTimeoutTask implements Runnable {
    public final PacketTransport.PacketSender sender;

    public PacketTimeoutTask(PacketTransport.PacketSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        BleLog.debug("Package timeout, retry...");
        PacketTransport.PacketSender.onError(sender,new TimeoutError());
    }
}
