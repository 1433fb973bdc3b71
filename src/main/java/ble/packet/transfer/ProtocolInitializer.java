package ble.packet.transfer;

import ble.packet.error.BleError;

/**
 * Start of the link protocol: ready once the vehicle accepted the pairing answer.
 */
public interface ProtocolInitializer {
    interface Listener {
        void onBleReady();

        /**
         * GattSession reports a TimeoutError here when pairing is not done within 10 seconds.
         */
        void onInitFailure(BleError error);
    }
}
