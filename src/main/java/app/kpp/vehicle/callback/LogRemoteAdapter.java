/*
 * Local LogInterface that sends each message, at the same level, across the AuthStateListener
 * interface. When the remote call throws RemoteException, it writes the message to a local
 * fallback logger instead. It is the sending counterpart of LogInterfaceForwarder. Every method
 * follows the same try-then-fallback pattern, so a message reaches the fallback only when its
 * remote call fails.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.AuthStateListener;
import app.kpp.ipc.LogAdapter;

import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;

public class LogRemoteAdapter implements LogInterface {
    /**
     * Separate default from LogInterfaceForwarder's, though built the same way. The constructor
     * always uses it, so callers cannot choose the fallback.
     */
    public static final LogInterface DEFAULT_LOGGER = new LogAdapter();
    public final AuthStateListener remote;
    /**
     * Used only after a RemoteException; other runtime exceptions from the remote call propagate
     * to the caller.
     */
    public final LogInterface fallbackLogger;

    public LogRemoteAdapter(AuthStateListener remote) {
        this.remote = remote;
        this.fallbackLogger = DEFAULT_LOGGER;
    }

    @Override
    public void log(String tag, String message) {
        try {
            this.remote.log(tag, message);
        } catch (RemoteException e) {
            // Example: if remote.log throws RemoteException, the same tag and message go to the
            // fallback's log method instead.
            this.fallbackLogger.log(tag, message);
        }
    }

    @Override
    public void logAssertMessage(String tag, String message) {
        try {
            this.remote.logAssertMessage(tag, message);
        } catch (RemoteException e) {
            this.fallbackLogger.logAssertMessage(tag, message);
        }
    }

    @Override
    public void logDebugMessage(String tag, String message) {
        try {
            this.remote.logDebugMessage(tag, message);
        } catch (RemoteException e) {
            this.fallbackLogger.logDebugMessage(tag, message);
        }
    }

    @Override
    public void logErrorMessage(String tag, String message) {
        try {
            this.remote.logErrorMessage(tag, message);
        } catch (RemoteException e) {
            // Error-level messages keep their level when they fall back, as do all the other
            // levels in this class.
            this.fallbackLogger.logErrorMessage(tag, message);
        }
    }

    @Override
    public void logInfoMessage(String tag, String message) {
        try {
            this.remote.logInfoMessage(tag, message);
        } catch (RemoteException e) {
            this.fallbackLogger.logInfoMessage(tag, message);
        }
    }

    @Override
    public void logVerboseMessage(String tag, String message) {
        try {
            this.remote.logVerboseMessage(tag, message);
        } catch (RemoteException e) {
            this.fallbackLogger.logVerboseMessage(tag, message);
        }
    }

    @Override
    public void logWarnMessage(String tag, String message) {
        try {
            this.remote.logWarnMessage(tag, message);
        } catch (RemoteException e) {
            this.fallbackLogger.logWarnMessage(tag, message);
        }
    }
}
