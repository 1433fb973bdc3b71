package app.ble.session;

import ble.packet.error.BleError;
import ble.packet.callback.MtuCallbackBase;

import common.text.LogStrings;

/**
 * MTU failure is only logged; the connection goes on with the current MTU.
 */
public class MtuFailureListener extends MtuCallbackBase {
    public final BleInitCallback owner;

    public MtuFailureListener(BleInitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onMtuFailure(BleError error) {
        BleConnector.getBleService(owner.session).log.logInfoMessage(BleConnector.TAG, LogStrings.begin("onsetMTUFailure").append(error.toString()).toString());
    }
}
