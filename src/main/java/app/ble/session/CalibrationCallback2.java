/*
 * Takes calibration download results from a remote process: a vehicle list is filtered down to
 * changed calibrations and, if any remain, passed on for download; downloaded calibrations are
 * saved as Calibrated. Both failure callbacks do nothing.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.DownloadListener;
import com.fennetix.kppsdkv2.digitalkey.entity.CalibrationData;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.List;

public class CalibrationCallback2 extends DownloadListener.Stub {
    public final BleConnector manager;

    public CalibrationCallback2(BleConnector manager) {
        this.manager = manager;
    }

    @Override
    public void onVehicleListSuccess(List<CalibrationData> calibrationData) throws RemoteException {
        // Any exception from filtering or starting the download is printed and swallowed, so it
        // never reaches the remote caller.
        try {
            List list = manager.findChangedCalibrations(calibrationData);
            // An empty change list ends here without starting a download.
            if (list.size() < 1) {
                return;
            }
            manager.connectionListener.downloadCalibrationData(list, manager.sessionCallback);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onCalibrationSuccess(List<CalibrationData> data) throws RemoteException {
        manager.saveCalibrationData(data, "Calibrated");
    }

    @Override
    public void onVehicleListFailure(KPPException exception) throws RemoteException {
    }

    @Override
    public void onCalibrationFailure(KPPException exception) throws RemoteException {
    }
}
