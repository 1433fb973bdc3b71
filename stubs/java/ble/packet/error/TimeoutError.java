/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): no
 * answer in time.
 */
package ble.packet.error;

public class TimeoutError extends BleError {
    public TimeoutError() {
        super(TIMEOUT, "timeout");
    }
}
