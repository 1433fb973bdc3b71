package app.ble.session;

import app.kpp.ipc.KppRemoteService;
import app.kpp.ipc.TokenListener;
import app.kpp.vehicle.callback.VehicleEventCallback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Binds the remote KPP service, registers for vehicle events and replays a scan that was requested
 * before binding.
 */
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
            // getServiceCallback.
            BleConnector.setRemoteService(listener, KppRemoteService.Stub.asInterface(binder));
            BleConnector.getServiceCallback(listener).registerCallback(new VehicleEventCallback(BleConnector.getContext(listener).eventInterface));
            // A scan requested while unbound is started now with the saved vids and callback.
            if (BleConnector.hasPendingScan(listener)) {
                BleConnector.getServiceCallback(listener).startScan(BleConnector.getPendingScanVids(listener), BleConnector.getPendingScanCallback(listener));
            }
            manager.onServiceReady();
            // Bound is set only after every step works; a RemoteException leaves it false and
            // stops the remaining steps.
            BleConnector.setServiceBound(listener, true);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only this connection clears the shared fields, so a stale connection cannot wipe a newer
        // one.
        if (BleConnector.getServiceConnection(listener) == this) {
            BleConnector.setServiceConnection(listener, (ServiceConnection) null);
            BleConnector.setRemoteService(listener, (KppRemoteService) null);
        }
    }
}
