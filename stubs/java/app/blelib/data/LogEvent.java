/*
 * Part of the small replacement for the BLE library (outside code that can't be had here).
 */
package app.blelib.data;

public class LogEvent {
    public final String message;

    public LogEvent(String message) {
        this.message = message;
    }
}
