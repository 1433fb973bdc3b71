/*
 * Binder callback for a disconnect request. Success needs no action here. An error goes to the
 * app's DisconnectCallback when one was given, or else to the manager's BLE event sink as a
 * DISCONNECTED event with a null first argument; with neither, the error is dropped.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.PinListener;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.DisconnectCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Relays a disconnect's failure to the app's DisconnectCallback, or to its BLE event sink when it
 * gave none.
 */
public class DisconnectStub extends PinListener.Stub {
    public final KPPManager manager;
    public final DisconnectCallback callback;

    public DisconnectStub(KPPManager manager, DisconnectCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onDisconnected() throws RemoteException {
    }

    @Override
    public void onError(KPPException e) throws RemoteException {
        // The callback takes precedence, so an app that passed one gets no BLE event for this
        // failure.
        if (callback != null) {
            callback.Failure(e);
        } else if (manager.bleEventImpl != null) {
            manager.bleEventImpl.onBleEvent(null, BleEventInterface.State.DISCONNECTED, e);
        }
    }
}
