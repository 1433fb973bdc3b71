/*
 * Forwards an instruction through the owner, then reposts itself on the owner's work handler to
 * run again after 600000 ms, which is 10 minutes.
 */
package app.ble.session;

public class HeartbeatRunnable implements Runnable {
    public final BleConnectionManager owner;

    public HeartbeatRunnable(BleConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.forwardInstruction();
        owner.getWorkHandler().postDelayed(this, 600000L);
    }
}
