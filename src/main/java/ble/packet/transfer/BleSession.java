package ble.packet.transfer;

import ble.packet.error.BleError;

/**
 * A vehicle link as the SDK holds it (BleDeviceHolder.session).
 */
public interface BleSession {
    /**
     * Progress of one framed transfer: bytes sent of the total, then completion or the error.
     */
    interface Callback {
        /**
         * In this package, implementations act only on onError and leave the other two empty.
         */
        void onError(BleError error);

        void onComplete();

        void onProgress(int sent, int total, byte[] chunk);
    }
}
