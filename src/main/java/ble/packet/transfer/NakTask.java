package ble.packet.transfer;

import ble.packet.error.BleError;

/**
 * The vehicle refused a packet (nak status): the sender starts the transfer again, at most
 * three times.
 */
public class NakTask implements Runnable {
    public final PacketTransport.PacketSender sender;
    public final byte status;

    public NakTask(PacketTransport.PacketSender sender, byte status) {
        this.sender = sender;
        this.status = status;
    }

    @Override
    public void run() {
        // The nak byte becomes the error code, printed signed: status 0x81 reads "nak -127".
        PacketTransport.PacketSender.onError(sender, new BleError(status, "nak " + status));
    }
}
