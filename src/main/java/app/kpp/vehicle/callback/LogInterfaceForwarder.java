/*
 * Receives log calls on the AuthStateListener stub and writes each one to the logger held in a
 * shared LogHolder, or to a fallback when the holder is empty. The holder is read on every call,
 * so setting or clearing its value applies to the next message without rebuilding this stub. It is
 * the receiving end for LogRemoteAdapter, keeping each message's level.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.AuthStateListener;
import app.kpp.ipc.LogAdapter;
import app.kpp.ipc.LogHolder;

import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;

public class LogInterfaceForwarder extends AuthStateListener.Stub {
    /**
     * Shared default for the one-argument constructor; one instance serves every forwarder built
     * that way.
     */
    public static final LogInterface DEFAULT_LOGGER = new LogAdapter();
    public final LogInterface fallbackLogger;
    public final LogHolder<LogInterface> loggerHolder;

    public LogInterfaceForwarder(LogHolder<LogInterface> loggerHolder) {
        this.loggerHolder = loggerHolder;
        this.fallbackLogger = DEFAULT_LOGGER;
    }

    /**
     * Lets the caller choose the logger used whenever the holder's value is null.
     */
    public LogInterfaceForwarder(LogHolder<LogInterface> loggerHolder, LogInterface fallbackLogger) {
        this.loggerHolder = loggerHolder;
        this.fallbackLogger = fallbackLogger;
    }

    /**
     * Reads value once into a local, so the null check and the return use the same reference even
     * if the holder changes in between.
     */
    public final LogInterface getLogger() {
        LogInterface logger = this.loggerHolder.value;
        return logger != null ? logger : this.fallbackLogger;
    }

    /**
     * All seven log methods pass the tag and message through unchanged, at the level they arrived
     * with.
     */
    @Override
    public void log(String tag, String message) throws RemoteException {
        getLogger().log(tag, message);
    }

    @Override
    public void logAssertMessage(String tag, String message) throws RemoteException {
        getLogger().logAssertMessage(tag, message);
    }

    @Override
    public void logDebugMessage(String tag, String message) throws RemoteException {
        getLogger().logDebugMessage(tag, message);
    }

    @Override
    public void logErrorMessage(String tag, String message) throws RemoteException {
        getLogger().logErrorMessage(tag, message);
    }

    @Override
    public void logInfoMessage(String tag, String message) throws RemoteException {
        getLogger().logInfoMessage(tag, message);
    }

    @Override
    public void logVerboseMessage(String tag, String message) throws RemoteException {
        getLogger().logVerboseMessage(tag, message);
    }

    @Override
    public void logWarnMessage(String tag, String message) throws RemoteException {
        getLogger().logWarnMessage(tag, message);
    }
}
