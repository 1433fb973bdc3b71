package ble.packet.transfer;

import app.ble.session.KppLogger;

/**
 * The transport's listener: writes its packets through the session and hands the session the
 * merged frames and the pairing result.
 */
public class SessionHost implements Transport.Listener {
    public final GattSession connector;

    public SessionHost(GattSession connector) {
        this.connector = connector;
    }

    public void write(byte[] packet, PacketTransfer.WriteCallback callback) {
        connector.writePacket(packet, callback);
    }

    public void onDataReceived(byte type, byte[] data) {
        // The frame's type byte serves as the command id the waiting promise is keyed under.
        connector.onReceive(type, data);
    }

    public void cancelCommand(int id) {
        connector.cancelCommand(id);
    }

    public void onBusy(byte cmdId) {
        // Only logged: the command is not queued again, and its caller hears nothing from here.
        KppLogger.logError(GattSession.TAG, "link busy, command " + cmdId + " not sent");
    }

    public void onAuthenticated() {
        connector.onAuthenticated();
    }
}
