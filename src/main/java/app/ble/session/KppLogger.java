/*
 * Static logging front that sends info, error and debug messages to a replaceable LogInterface,
 * which starts as the LogAdapter held in defaultLogger.
 */
package app.ble.session;

import app.kpp.ipc.LogAdapter;
import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;

public class KppLogger {
    public static final LogInterface defaultLogger = new LogAdapter();
    /**
     * Assigning another LogInterface here redirects every later call; it must not be null, or each
     * call throws.
     */
    public static LogInterface logger = defaultLogger;

    public static void logInfo(String tag, String message) {
        logger.logInfoMessage(tag, message);
    }

    public static void logError(String tag, String message) {
        logger.logErrorMessage(tag, message);
    }

    public static void logDebug(String tag, String message) {
        logger.logDebugMessage(tag, message);
    }
}
