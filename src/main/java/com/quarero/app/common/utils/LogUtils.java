package com.quarero.app.common.utils;

import android.util.Log;

import timber.log.Timber;

/**
 * The app's one logger. Hands each line to Timber, so it goes wherever the planted trees send it
 * (FileLoggingTree: logcat and the log file); nothing is logged before a tree is planted.
 * The plain forms log under the caller's class name, the *Tag forms under the given tag;
 * several contents are joined with spaces, a Throwable with its stack trace.
 */
public class LogUtils {

    public static void v(Object... contents) {
        log(Log.VERBOSE, null, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, null, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, null, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, null, contents);
    }

    public static void vTag(String tag, Object... contents) {
        log(Log.VERBOSE, tag, contents);
    }

    public static void dTag(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    public static void aTag(String tag, Object... contents) {
        log(Log.ASSERT, tag, contents);
    }

    private static void log(int priority, String tag, Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            // Puts a space only between contents; a single content is logged unchanged.
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // A Throwable becomes its full stack trace; null becomes "null".
            sb.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        if (tag != null) {
            // Timber applies this tag only to the next log call on this thread, so it must be set
            // just before that call.
            Timber.tag(tag);
        }
        Timber.log(priority, sb.toString());
    }
}
