package ble.packet.transfer;

/**
 * Drops the transfer in progress when the transport closes.
 */
public class CloseTask implements Runnable {
    public final PacketTransport transport;

    public CloseTask(PacketTransport transport) {
        this.transport = transport;
    }

    @Override
    public void run() {
        transport.sender = null;
        // Sender, busy flag and state are all reset, so the next send begins with no transfer in
        // progress.
        transport.busy.set(false);
        transport.state = PacketTransport.State.NONE;
    }
}
