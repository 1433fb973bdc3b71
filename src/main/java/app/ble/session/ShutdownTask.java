/*
 * Executor step that releases BLE: the connected vehicle, if any, is disconnected with no
 * callback, scanning stops, and bleInitialized is cleared.
 */
package app.ble.session;

import android.app.Application;

import promise.Executor;
import promise.VoidCallback;

/**
 * Releases BLE: the connected car is let go and the scan loop stopped.
 */
public class ShutdownTask implements Executor {
    public final BleConnector connector;
    public final Application application;

    public ShutdownTask(BleConnector connector, Application application) {
        this.connector = connector;
        this.application = application;
    }

    @Override
    public void execute(VoidCallback callback) {
        String vin = connector.getConnectedVin();
        if (vin != null) {
            connector.disconnectVin(vin, null);
        }
        connector.stopScanning();
        connector.bleInitialized = false;
        // Success is reported as soon as these calls return; nothing here waits on a disconnect
        // result.
        callback.onSuccess();
    }
}
