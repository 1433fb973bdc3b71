/*
 * Log listener that ReportFailureHandler attaches. It forwards each BLE library log message as a
 * debug entry under the tag CarOpManager, but only while the session's SwitchableLogger is
 * enabled. The flag is checked again for every event.
 */
package app.ble.session;

import app.blelib.callback.LogListener;
import app.blelib.data.LogEvent;

public class DebugLogListener extends LogListener {

    public final ReportFailureHandler owner;

    public DebugLogListener(ReportFailureHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onLog(LogEvent logEvent) {
        SwitchableLogger switchableLogger = owner.manager.service.logger;
        String message = logEvent.message;
        if (switchableLogger.enabled) {
            switchableLogger.logger.logDebugMessage( "CarOpManager", message );
        }
    }
}
