/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): a sink
 * of the library's log lines about one vehicle's link.
 */
package app.blelib.callback;

import app.blelib.data.LogEvent;

public abstract class LogListener {
    public abstract void onLog(LogEvent event);
}
