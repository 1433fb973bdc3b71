package kpp.sdk.common.base.util;

import app.kpp.ble.core.utils.log.LogCallback;

/**
 * Log sink of the native key library; KPPService points it at its own logger.
 */
public final class NativeLog {
    /**
     * Null until assigned, so code that logs through it has to check first.
     */
    public static LogCallback logger;

    private NativeLog() {
    }
}
