/*
 * Success step of a promise chain. It writes a debug message through the session service's
 * switchable logger and resolves to null.
 */
package app.ble.session;

import promise.SuccessHandler;

public class BuildSkHandler implements SuccessHandler {
    public final CarOpSession deviceManager;

    public BuildSkHandler(CarOpSession deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public Object onSuccess(Object o) throws Exception {

        SwitchableLogger logger = deviceManager.service.logger;
        // The message is emitted only while the wrapper's enabled flag is set.
        if (logger.enabled) {
            logger.logger.logDebugMessage("CarOpManager", "build sk success");
        }

        return null;
    }
}
