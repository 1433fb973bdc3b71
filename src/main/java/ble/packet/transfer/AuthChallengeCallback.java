package ble.packet.transfer;

import app.ble.session.KppLogger;
import ble.packet.error.BleError;

/**
 * Sending of the pairing answer; the vehicle's 0x90 indication then marks the link authenticated.
 */
public class AuthChallengeCallback implements BleSession.Callback {
    public final PacketTransport transport;

    public AuthChallengeCallback(PacketTransport transport) {
        this.transport = transport;
    }

    @Override
    public void onError(BleError error) {
        KppLogger.logError(GattSession.TAG, "pairing answer not sent: " + error.detail);
        // A send failure puts the transport back to NONE. On success the state is left for the
        // vehicle's indication.
        transport.state = PacketTransport.State.NONE;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onProgress(int sent, int total, byte[] chunk) {
    }
}
