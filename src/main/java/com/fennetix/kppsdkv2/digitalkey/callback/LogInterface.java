package com.fennetix.kppsdkv2.digitalkey.callback;

/**
 * Log sink of the SDK. Each implementer overrides the levels it wants; the others do nothing.
 */
public interface LogInterface {
    default void log(String tag, String message) {
    }

    default void logAssertMessage(String tag, String message) {
    }

    default void logDebugMessage(String tag, String message) {
    }

    default void logErrorMessage(String tag, String message) {
    }

    default void logErrorMessage(String tag, String message, Throwable throwable) {
    }

    default void logInfoMessage(String tag, String message) {
    }

    default void logVerboseMessage(String tag, String message) {
    }

    default void logWarnMessage(String tag, String message) {
    }
}
