/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * log sink that the native key library writes to (NativeLog.logger).
 */
package app.kpp.ble.core.utils.log;

public interface LogCallback {
    void log(String tag, String message);
}
