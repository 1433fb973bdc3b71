/*
 * Failure step of the dk sync chain started in InstructionListCallback.onStepInfo: for any error
 * it moves the BLE manager to the next connection and yields null.
 */
package app.ble.session;

import promise.FailureHandler;

public class SyncFailureHandler implements FailureHandler {
    public final InstructionListCallback owner;

    public SyncFailureHandler(InstructionListCallback owner) {
        this.owner = owner;
    }

    @Override
    public Object onFailure(Exception e) throws Exception {
        BleConnectionManager.getService(owner.sessionManager).bleManager.connectNext();
        return null;
    }
}
