/*
 * Toggles the connector reached through the success callback's owner: a connected link is
 * disconnected, and a link that is down gets a reconnect.
 */
package app.ble.session;

public class ConnectionResumeRunnable implements Runnable {
    public final CalibrateSuccessCallback callback;

    public ConnectionResumeRunnable(CalibrateSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback.owner.connector.isConnected()) {
            callback.owner.connector.disconnect();
        } else {
            callback.owner.connector.reconnect();
        }
    }
}
