/*
 * Starts a background BLE scan as a promise Executor step, reporting the outcome through the
 * VoidCallback. Permissions are checked first, and their KPPException is passed on as the failure.
 * If a service callback is bound, its getState result decides success. If none is bound, a connect
 * is posted with no delay, but only when the connector already holds a connectTimeoutTask.
 */
package app.ble.session;

import promise.VoidCallback;
import promise.Executor;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import android.app.Application;
import android.os.RemoteException;

public class BackgroundScanTask implements Executor {

    public final BleConnector connector;
    public final Application application;

    public BackgroundScanTask(BleConnector connector, Application application) {
        this.connector = connector;
        this.application = application;
    }

    @Override
    public void execute(VoidCallback callback) {
        try {
            // This has to come first: a permission failure returns before the service or the
            // connect path is touched.
            this.connector.checkBlePermissions(this.application);
        } catch (KPPException e) {
            callback.onFailure(e);
            return;
        }
        if (this.connector.serviceCallback != null) {
            try {
                int result = this.connector.serviceCallback.getState();
                // getState starts the background scan and reports success as 0; any other value is
                // logged as the failure code.
                if (result != 0) {
                    KppLogger.logError("BLE", new StringBuilder().append("Start background scan failed: ").append(result).toString());
                    callback.onFailure(null);
                    return;
                }
                callback.onSuccess();
            } catch (RemoteException e) {
                // A RemoteException is also reported as a failure with a null exception, so the
                // caller sees it the same way as a nonzero state.
                callback.onFailure(null);
            }
        } else {
            // On the local path, a missing connectTimeoutTask ends the step as a failure with a
            // null exception, and nothing is posted.
            if (this.connector.connectTimeoutTask == null) {
                callback.onFailure(null);
                return;
            }
            this.connector.postConnectDelay(0L);
            callback.onSuccess();
        }
    }
}
