/*
 * Sending-side BleEventInterface that flattens each event into its source, the state's ordinal,
 * and an error code and description, then calls the TaskListener. A RemoteException from that call
 * is caught and dropped, so the caller is never told that delivery failed.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.TaskListener;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class BleEventRemoteAdapter implements BleEventInterface {
    public final TaskListener forwarder;

    public BleEventRemoteAdapter(TaskListener bleEventForwarder) {
        this.forwarder = bleEventForwarder;
    }

    @Override
    public void onBleEvent(String eventSource, State state, KPPException error) {
        try {
            // A null error is sent as code 0 with a null description, which BleEventRunnable
            // turns back into null.
            if (error == null) {
                this.forwarder.onBleEvent(eventSource, state.ordinal(), 0, null);
            } else {
                // The state travels only as its ordinal, so both ends must share the same State
                // enum order.
                this.forwarder.onBleEvent(eventSource, state.ordinal(), error.getCode(), error.getDescription());
            }
        } catch (RemoteException e) {
        }
    }
}
