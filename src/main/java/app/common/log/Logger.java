/*
 * Static wrapper over android.util.Log. Each level method formats its message, then logs it under
 * the tag. exception logs a fixed message together with the throwable's stack trace.
 */
package app.common.log;

import android.util.Log;

/**
 * The authenticator and keymaster code's log: messages are String.format patterns when arguments
 * follow.
 */
public final class Logger {
    private Logger() {
    }

    static String format(String format, Object... args) {
        // With no arguments the text is used as is, so "100%" logs unchanged; "%d ok" with 3 gives
        // "3 ok".
        return args.length == 0 ? format : String.format(format, args);
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void exception(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}
