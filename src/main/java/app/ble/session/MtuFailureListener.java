/*
 * MTU callback for the second setup pass that BleInitCallback starts. It overrides only the
 * failure hook, and that hook just logs the error at info level through the connector's service
 * logger.
 */
package app.ble.session;

import ble.packet.error.BleError;
import ble.packet.callback.MtuCallbackBase;

import app.common.util.text.LogStrings;

public class MtuFailureListener extends MtuCallbackBase {
    public final BleInitCallback owner;

    public MtuFailureListener(BleInitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onMtuFailure(BleError error) {
        owner.session.service.logger.logInfoMessage(BleConnector.TAG, LogStrings.builder("onsetMTUFailure").append(error.toString()).toString());
    }
}
