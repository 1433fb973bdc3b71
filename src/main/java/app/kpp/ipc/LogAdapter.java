/*
 * Implements the SDK's logging interface on android.util.Log, with one log level per method.
 */
package app.kpp.ipc;

import android.util.Log;

import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;

public class LogAdapter implements LogInterface {
    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Assert messages are written at info level, the same level as plain log calls.
     */
    @Override
    public void logAssertMessage(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void logDebugMessage(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void logErrorMessage(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void logInfoMessage(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void logVerboseMessage(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void logWarnMessage(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * This overload passes the throwable to Log.e, which appends the throwable's stack trace to
     * the message.
     */
    @Override
    public void logErrorMessage(String tag, String message, Throwable thr) {
        Log.e(tag, message, thr);
    }
}
