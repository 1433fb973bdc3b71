package ble.packet.transfer;

import ble.packet.error.BleError;

/**
 * Writes of single packets to the link.
 */
public interface PacketTransfer {
    interface WriteCallback {
        /**
         * GattSession.writePacket calls one of these per write, and neither when the callback is
         * null.
         */
        void onWriteSuccess();

        void onWriteFailure(BleError error);
    }
}
