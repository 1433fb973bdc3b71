/*
 * Forwards log lines from the BLE utility logger to the service's switchable logger.
 */
package app.kpp.wakeup;

import app.kpp.ble.core.utils.log.LogCallback;
import app.ble.session.SwitchableLogger;

import com.fennetix.kppsdkv2.service.KPPService;

public class LogAdapter2 implements LogCallback {
    public final KPPService service;

    public LogAdapter2(KPPService service) {
        this.service = service;
    }

    @Override
    public void log(String tag, String message) {
        SwitchableLogger switchableLogger = this.service.logger;
        // The flag is read on every call, so toggling it takes effect immediately and messages
        // sent while it is off are dropped.
        if (switchableLogger.enabled) {
            switchableLogger.logger.log(tag, message);
        }
    }
}
