package app.ble.session;

import promise.SuccessHandler;

/**
 * Success step after session key setup. It only emits a debug log, and only when logging is
 * enabled.
 */
public class BuildSkHandler implements SuccessHandler {
    public final CarCommander deviceManager;

    public BuildSkHandler(CarCommander deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public Object onSuccess(Object o) throws Exception {

        SwitchableLogger logger = deviceManager.context.logger;
        if (logger.enabled) {
            logger.delegate.logDebugMessage("CarOpManager", "build sk success");
        }

        return null;
    }
}
