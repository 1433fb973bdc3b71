/*
 * Receives BLE events on the TaskListener stub and replays them on the main thread to the wrapped
 * BleEventInterface through BleEventRunnable, which rebuilds the state and error from their flat
 * form. It is the receiving end for BleEventRemoteAdapter.
 */
package app.kpp.vehicle.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.kpp.ipc.TaskListener;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;

public class BleEventForwarder extends TaskListener.Stub {
    public final BleEventInterface eventCallback;
    public final Handler handler;

    public BleEventForwarder(BleEventInterface bleEventInterface) {
        this.eventCallback = bleEventInterface;
        // Bound to the main looper at construction, so events posted by onBleEvent run there in
        // arrival order.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessor that BleEventRunnable uses to reach the wrapped callback.
     */
    public static BleEventInterface getEventCallback(BleEventForwarder bleEventForwarder) {
        return bleEventForwarder.eventCallback;
    }

    // Delivers the event to the callback on the main thread.
    @Override
    public void onBleEvent(String eventSource, int stateOrdinal, int errorCode, String errorDescription) throws RemoteException {
        this.handler.post(new BleEventRunnable(this, eventSource, stateOrdinal, errorCode, errorDescription));
    }
}
