package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * BLE and secure-session events of a vehicle. The state's ordinal crosses the binder.
 */
public interface BleEventInterface {
    void onBleEvent(String vin, State state, KPPException e);

    /**
     * Add states only at the end: the ordinal crosses the binder, so reordering shifts every
     * meaning.
     */
    enum State {
        BLE_NOT_OPEN, BLE_OFF, BLE_ON, CONNECTING, CONNECTED, CONNECT_FAIL, DISCONNECTED, NOT_FOUND,
        TIMEOUT_DISCONNECT, BUILDING_SECURE_SESSION, BUILD_SECURE_SESSION_SUCCESS,
        BUILD_SECURE_SESSION_FAILURE, SECURE_SESSION_DISCONNECTED, SYNC_DKV_END
    }
}
