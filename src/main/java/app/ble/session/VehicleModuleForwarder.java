/*
 * Relays success and failure from the AuthListener stub to a GetVehicleModuleCallback, passing the
 * module bytes and the exception through unchanged.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.AuthListener;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.GetVehicleModuleCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class VehicleModuleForwarder extends AuthListener.Stub {
    public final GetVehicleModuleCallback callback;

    public VehicleModuleForwarder(KPPManager context, GetVehicleModuleCallback callback) {
        this.callback = callback;
    }

    /**
     * The module array is handed on as received; this method neither copies it nor checks its
     * length.
     */
    public void onSuccess(byte[] module) throws RemoteException {
        this.callback.onSuccess(module);
    }

    public void onFailure(KPPException error) throws RemoteException {
        this.callback.onFailure(error);
    }
}
