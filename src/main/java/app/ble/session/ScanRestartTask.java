package app.ble.session;

/**
 * Restarts the scanner three times, but only while no link is connected or pending.
 */
public class ScanRestartTask implements Runnable {
    public final BleConnector manager;

    public ScanRestartTask(BleConnector manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // If a link is connected or pending, scanning stays as it is so a rescan does not disturb
        // it.
        if (manager.connectedLink != null || manager.pendingLink != null) {
            return;
        }
        manager.restartScan(manager.scanner);
        manager.restartScan(manager.scanner);
        manager.restartScan(manager.scanner);
    }
}
