package app.kpp.vehicle.callback;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Carries one BLE event across to the main thread and rebuilds the typed state and error there.
 */
public class BleEventRunnable implements Runnable {
    public final BleEventForwarder forwarder;
    public final String eventSource;
    public final int stateOrdinal;
    public final int errorCode;
    public final String errorDescription;

    public BleEventRunnable(BleEventForwarder bleEventForwarder, String eventSource, int stateOrdinal, int errorCode, String errorDescription) {
        this.forwarder = bleEventForwarder;
        this.eventSource = eventSource;
        this.stateOrdinal = stateOrdinal;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public void run() {
        // The ordinal must be a valid State index or this throws ArrayIndexOutOfBoundsException.
        // Code 0 with no description is how BleEventRemoteAdapter sends an event without error.
        KPPException error = errorCode == 0 && errorDescription == null ? null : new KPPException(this.errorCode, this.errorDescription);
        BleEventForwarder.getEventCallback(this.forwarder).onBleEvent(this.eventSource, BleEventInterface.State.values()[this.stateOrdinal], error);
    }
}
