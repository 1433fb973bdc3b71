/*
 * Binder TokenListener that turns remote BLE init results into calls on a local
 * KPPBleInitCallback. The interface delivers a failure only as an error code and a description, so
 * a new KPPException is rebuilt from those two values before it is passed on.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.TokenListener;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPBleInitCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class BleInitStub extends TokenListener.Stub {
    public final KPPBleInitCallback callback;

    public BleInitStub(KPPManager kppManager, KPPBleInitCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onInitSuccess() throws RemoteException {
        callback.BleInitSuccess();
    }

    @Override
    public void onInitFailure(int errorCode, String description) throws RemoteException {
        callback.BleInitFailure(new KPPException(errorCode,description));
    }
}
