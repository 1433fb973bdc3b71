/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): a
 * characteristic write that failed.
 */
package ble.packet.error;

public class WriteError extends BleError {
    public WriteError(String detail, BleError cause) {
        super(WRITE, detail + (cause == null ? "" : ": " + cause.detail));
    }
}
