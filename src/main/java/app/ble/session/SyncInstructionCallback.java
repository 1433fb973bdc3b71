/*
 * IPC listener that turns a dk list update result into a Promise outcome. Success clears the
 * manager's syncDkRequired flag and resolves the promise with null. Failure rejects it with the
 * received KPPException and leaves the flag as it was.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.DkListUpdateListener;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import promise.Promise;

public class SyncInstructionCallback extends DkListUpdateListener.Stub {
    public final BleConnectionManager sessionManager;
    public final Promise callback;

    public SyncInstructionCallback(BleConnectionManager sessionManager, Promise promise) {
        this.sessionManager = sessionManager;
        this.callback = promise;
    }

    @Override
    public void onSuccess() throws RemoteException {
        BleConnectionManager.getService(sessionManager).logger.logDebugMessage(BleConnectionManager.TAG, "need sync instruction again");
        // The flag is cleared before resolving, so anything reading it once the promise settles
        // sees false.
        sessionManager.syncDkRequired = false;
        this.callback.resolveDirect(null);
    }

    @Override
    public void onFailure(KPPException exp) throws RemoteException {
        this.callback.rejectDirect(exp);
    }
}
