/*
 * Binder callback that forwards an operation's outcome to the app's CarOperationCallback: the
 * reply bytes go to onOperationSuccess and an error goes to onOperationFailure.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.BlobCallback;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.CarOperationCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Relays the car's answer to an operation, or its error, to the app.
 */
public class CarOperationStub extends BlobCallback.Stub {
    public final CarOperationCallback callback;

    /**
     * The manager argument is not kept; only the callback is stored and used.
     */
    public CarOperationStub(KPPManager manager, CarOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onData(byte[] data) throws RemoteException {
        callback.onOperationSuccess(data);
    }

    @Override
    public void onError(KPPException e) throws RemoteException {
        callback.onOperationFailure(e);
    }
}
