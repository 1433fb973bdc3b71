/*
 * Makes the same connection flip as the calibration failure path, starting from a CalibrateTask:
 * disconnect when connected, otherwise reconnect.
 */
package app.ble.session;

public class ConnectionStateRunnable implements Runnable {
    public final CalibrateTask task;

    public ConnectionStateRunnable(CalibrateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.connector.isConnected()) {
            task.connector.disconnect();
        } else {
            task.connector.reconnect();
        }
    }
}
