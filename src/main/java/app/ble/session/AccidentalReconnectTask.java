/*
 * Reconnects a vehicle whose link dropped without the app asking, recording its VIN as lastVid,
 * connecting again with the original listener and arming the manager's timeout on its handler.
 */
package app.ble.session;

import com.fennetix.ble_sdk.ble.data.BleDevice;

public class AccidentalReconnectTask implements Runnable {
    public final BleConnectCallback2 task;
    public final BleDevice device;

    public AccidentalReconnectTask(BleConnectCallback2 task, BleDevice device) {
        this.task = task;
        this.device = device;
    }

    @Override
    public void run() {
        task.manager.lastVid = device.getVin();
        task.manager.service.logger.logErrorMessage(BleConnector.TAG, "accidental vid" + task.manager.lastVid);
        task.manager.connect(device.getVin(), task.listener);
        // The timeout runs 10 seconds (10000 ms) later unless it is removed first; the disconnect
        // path removes timeoutTask before it decides on a new reconnect.
        task.manager.handler.postDelayed(task.manager.timeoutTask, 10000L);
    }
}
