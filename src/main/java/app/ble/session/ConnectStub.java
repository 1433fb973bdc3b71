package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.MessageListener;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.ConnectCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Relays a connect's failure to the app's ConnectCallback, or to its BLE event sink when it gave
 * none; progress and success arrive as BLE events.
 */
public class ConnectStub extends MessageListener.Stub {
    public final KPPManager manager;
    public final ConnectCallback callback;

    public ConnectStub(KPPManager manager, ConnectCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * Left empty because progress reaches the app as BLE events.
     */
    @Override
    public void onConnecting() throws RemoteException {
    }

    /**
     * Success also arrives as a BLE event, so nothing is relayed here.
     */
    @Override
    public void onConnected() throws RemoteException {
    }

    @Override
    public void onError(KPPException e) throws RemoteException {
        // The app's callback comes first. The sink gets CONNECT_FAIL with no device, and with
        // neither one the error is dropped.
        if (callback != null) {
            callback.Failure(e);
        } else if (manager.bleEventImpl != null) {
            manager.bleEventImpl.onBleEvent(null, BleEventInterface.State.CONNECT_FAIL, e);
        }
    }
}
