/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): a
 * failed BLE operation, its code and what happened.
 */
package ble.packet.error;

public class BleError extends Exception {
    public static final int TIMEOUT = 100;
    public static final int WRITE = 101;
    public static final int GATT = 102;
    public final int code;
    public final String detail;

    public BleError(int code, String detail) {
        super(detail);
        this.code = code;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "BleError " + code + ": " + detail;
    }
}
