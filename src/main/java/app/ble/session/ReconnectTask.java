/*
 * Runnable that passes the current request's instruction map back to the owner's
 * storeInstructions.
 */
package app.ble.session;

public class ReconnectTask implements Runnable {
    public final BleConnectionManager owner;

    public ReconnectTask(BleConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.storeInstructions(owner.getCurrentRequest().instructionReqMap);
    }
}
