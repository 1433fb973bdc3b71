/*
 * Wraps a LogInterface and drops every call while enabled is false, passing each one through
 * unchanged otherwise. The flag is public and starts true unless the two-argument constructor sets
 * it, so output can be switched on and off at runtime. Other classes in this package read enabled
 * themselves and call logger directly.
 */
package app.ble.session;

import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;

public class SwitchableLogger implements LogInterface {
    /**
     * The wrapped target; calls made directly on it skip the enabled check.
     */
    public final LogInterface logger;
    public boolean enabled = true;

    public SwitchableLogger(LogInterface logger) {
        this.logger = logger;
    }

    @Override
    public void log(String tag, String message) {
        if (enabled) logger.log(tag, message);
    }

    @Override
    public void logAssertMessage(String tag, String message) {
        if (enabled) logger.logAssertMessage(tag, message);
    }

    @Override
    public void logDebugMessage(String tag, String message) {
        if (enabled) logger.logDebugMessage(tag, message);
    }

    @Override
    public void logErrorMessage(String tag, String message) {
        if (enabled) logger.logErrorMessage(tag, message);
    }

    @Override
    public void logInfoMessage(String tag, String message) {
        if (enabled) logger.logInfoMessage(tag, message);
    }

    @Override
    public void logVerboseMessage(String tag, String message) {
        if (enabled) logger.logVerboseMessage(tag, message);
    }

    @Override
    public void logWarnMessage(String tag, String message) {
        if (enabled) logger.logWarnMessage(tag, message);
    }

    @Override
    public void logErrorMessage(String tag, String message, Throwable throwable) {
        if (enabled) logger.logErrorMessage(tag, message, throwable);
    }

    /**
     * Passing false makes the wrapper start silent until enabled is set.
     */
    public SwitchableLogger(LogInterface logger, boolean enabled) {
        this.logger = logger;
        this.enabled = enabled;
    }
}
