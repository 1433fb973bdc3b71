package app.ble.session;

/**
 * Restarts the link after calibration: a connected link is dropped, an unconnected one is
 * reconnected.
 */
public class ConnectionResumeRunnable implements Runnable {
    public final CalibrateSuccessCallback holder;

    public ConnectionResumeRunnable(CalibrateSuccessCallback outerRef) {
        this.holder = outerRef;
    }

    @Override
    public void run() {
        if(holder.owner.connector.isConnected()) {
            holder.owner.connector.disconnect();
        } else {
            holder.owner.connector.reconnect();
        }
    }
}
