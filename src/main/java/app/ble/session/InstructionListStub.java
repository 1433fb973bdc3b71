/*
 * Binder EventListener that passes remote instruction-list results straight to a local
 * RequestInstructionListCallback. Success is mapped to onSuccess, and on failure the received
 * KPPException is handed on to onFailure.
 */
package app.ble.session;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.RequestInstructionListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import app.kpp.ipc.EventListener;

public class InstructionListStub extends EventListener.Stub {
    public final RequestInstructionListCallback callback;

    public InstructionListStub(KPPManager kppManager, RequestInstructionListCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onSuccess() throws RemoteException {
        callback.onSuccess();
    }

    @Override
    public void onFailure(KPPException e) throws RemoteException {
        callback.onFailure(e);
    }
}
