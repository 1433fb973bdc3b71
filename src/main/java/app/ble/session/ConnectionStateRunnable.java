package app.ble.session;

/**
 * Restarts the link: a connected link is dropped, an unconnected one is reconnected.
 */
public class ConnectionStateRunnable implements Runnable {
    public final CalibrateTask holder;

    public ConnectionStateRunnable(CalibrateTask outerRef) {
        this.holder = outerRef;
    }

    @Override
    public void run() {
        if (holder.connector.isConnected()) {
            holder.connector.disconnect();
        } else {
            holder.connector.reconnect();
        }
    }
}
