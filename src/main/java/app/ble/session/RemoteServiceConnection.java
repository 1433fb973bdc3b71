/*
 * Binds to a remote wake-up service for a BleConnector. On connect it stores the service
 * interface, hands it a log forwarder and any pending VINs, reports init success to the
 * TokenListener, and marks the connector initialized and bound. A RemoteException from any of
 * those calls becomes onInitFailure. On disconnect it clears the connector's references only if
 * this is still the current connection.
 */
package app.ble.session;

import app.kpp.ipc.WakeUpListener;
import app.kpp.ipc.TokenListener;
import app.kpp.vehicle.callback.LogInterfaceForwarder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class RemoteServiceConnection implements ServiceConnection {
    public final BleConnector listener;
    public final TokenListener manager;

    public RemoteServiceConnection(BleConnector listener, TokenListener manager) {
        this.listener = listener;
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // The service must be stored first, because the calls that follow read it back through
            // serviceCallback.
            listener.serviceCallback = WakeUpListener.Stub.asInterface(binder);
            listener.serviceCallback.setAuthenticator(new LogInterfaceForwarder(listener.service.loggerHolder));
            // VINs collected before the bind are saved on the service, followed by a state query.
            if ((listener.pendingVins != null)) {
                listener.serviceCallback.saveDevices(listener.pendingVins);
                listener.serviceCallback.getState();
            }
            // The flags are set only after onInitSuccess returns; a RemoteException before that
            // leaves both unset and reports failure instead.
            manager.onInitSuccess();
            listener.bleInitialized = true;
            listener.serviceBound = true;
        } catch (RemoteException e) {
            try {
                manager.onInitFailure(KPPException.ERROR_ROOT_CAUSE, "Unknown error");
            } catch (RemoteException ignored) {
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The identity check stops a stale connection from clearing the service of a newer one.
        if (listener.serviceConnection == this) {
            listener.serviceConnection = null;
            listener.serviceCallback = null;
        }
    }
}
