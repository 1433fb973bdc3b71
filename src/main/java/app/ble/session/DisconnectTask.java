/*
 * Asks the connected vehicle to disconnect and counts its own attempts. While the holder is
 * connected and at most ten attempts have been made, it builds a disconnect control packet, logs
 * it, and sends the disconnect through the connector's session. The retry callback wraps this
 * task. From the eleventh attempt on, or whenever anything throws, it falls back to disconnecting
 * the holder directly.
 */
package app.ble.session;

import app.auth.AuthOpcode;
import app.protocol.packet.MessageType;
import app.protocol.packet.PacketSequence;
import app.protocol.packet.Packet;

import app.util.hex.HexUtil;

import java.util.ArrayList;

public class DisconnectTask implements Runnable {
    public final BleConnector manager;

    public final BleDeviceHolder session;

    /**
     * Persists across runs of the same instance, so the limit of ten counts every call to run.
     */
    public int disconnectAttempts;

    public DisconnectTask(BleConnector manager, BleDeviceHolder session) {
        this.manager = manager;
        this.session = session;
        this.disconnectAttempts = 0;
    }

    @Override
    public void run() {
        try {
            // A run on a holder that is no longer connected does nothing and is not counted as an
            // attempt.
            if (!session.isDeviceConnected()) {
                return;
            }

            disconnectAttempts++;
            if (disconnectAttempts <= 10) {
                manager.service.logger.logInfoMessage(BleConnector.TAG, "Disconnect by send 0x0a to vehicle");
                MessageType msgType = MessageType.CONTROL;
                AuthOpcode opcode = AuthOpcode.DISCONNECT;
                byte[] data = new byte[]{};

                // The payload is the opcode's ordinal followed by the empty data, so it is exactly
                // one byte long.
                byte[] payload = new byte[1 + data.length];
                payload[0] = (byte) opcode.ordinal();
                System.arraycopy(data, 0, payload, 1, data.length);

                // message types with ordinal 2 and 3 carry no sequence number
                int sequence;
                int ordinal = msgType.ordinal();
                // MessageType.lastSequence is static, so all senders share it. It wraps from 255
                // back to 1, which means sequenced messages never use 0. For example, 255
                // increments to 256 and becomes 1.
                if (ordinal != 2 && ordinal != 3) {
                    MessageType.lastSequence++;
                    if (MessageType.lastSequence > 255) {
                        MessageType.lastSequence = 1;
                    }
                    sequence = MessageType.lastSequence;
                } else {
                    sequence = 0;
                }

                int reliableOrdinal = msgType.ordinal();
                // The reliability flag follows the same ordinal rule as the sequence: 1 for
                // sequenced types, 0 for ordinals 2 and 3.
                boolean reliableDelivery = reliableOrdinal != 2 && reliableOrdinal != 3;

                ArrayList<Packet> packets = PacketSequence.createChunks(msgType, sequence, reliableDelivery ? 1 : 0, payload);

                manager.service.logger.logInfoMessage(BleConnector.TAG, HexUtil.toHex(packets.get(0).toBytes()));
                ((BleAuthBase) manager.connectedLink.session).sendDisconnect(new SlaveDisconnectRetryCallback(this, this));
            } else {
                manager.service.logger.logErrorMessage(BleConnector.TAG, "Vehicle disconnect failed, use Android API");
                session.disconnect();
            }
        } catch (Exception e) {
            manager.service.logger.logErrorMessage(BleConnector.TAG, "Vehicle disconnect exception" + e);
            // The connection is checked again so the fallback disconnects only a link that is
            // still open.
            if (session.isDeviceConnected()) {
                session.disconnect();
            }
        }
    }
}
