package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.CalibrationListener;
import com.fennetix.kppsdkv2.digitalkey.entity.CalibrationData;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.List;

/**
 * Receives calibration events from the remote service and forwards ready data to the connection
 * listener.
 */
public class CalibrationCallback2 extends CalibrationListener.Stub {
    public final BleConnector manager;

    public CalibrationCallback2(BleConnector manager) {
        this.manager = manager;
    }

    @Override
    public void onDataReady(List<CalibrationData> calibrationData) throws RemoteException {
        try {
            // An empty converted list is dropped so the listener never gets a no-op submission.
            List list = BleConnector.convertCalibrationData(manager, calibrationData);
            if (list.size() < 1) {
                return;
            }
            BleConnector.getConnectionListener(manager).submitCalibration(list, BleConnector.getSessionCallback(manager));
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onCalibrated(List<CalibrationData> data) throws RemoteException {
        // Calibrated results are only reported with the "Calibrated" label.
        BleConnector.reportCalibration(manager, data, "Calibrated");
    }

    @Override
    public void onError(KPPException exception) throws RemoteException {
    }

    @Override
    public void onFailure(KPPException exception) throws RemoteException {
    }
}
