/*
 * Binder NotifyListener that lets a remote client start vehicle-list and calibration downloads
 * through the local DownLoadCalibrationDataCallback. Each request wraps the client's
 * DownloadListener in a new adapter, VehicleListCallback or CalibrationDataCallback, which turns
 * SDK results back into listener calls. The device's Build.MODEL is sent with each request.
 */
package app.ble.session;

import android.os.Build;
import android.os.RemoteException;

import app.kpp.ipc.DownloadListener;
import app.kpp.ipc.NotifyListener;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.DownLoadCalibrationDataCallback;

import java.util.List;

public class CalibrationDownloadStub extends NotifyListener.Stub {
    public final DownLoadCalibrationDataCallback callback;

    public CalibrationDownloadStub(KPPManager kppManager, DownLoadCalibrationDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void downloadVehicleList(DownloadListener listener) throws RemoteException {
        callback.downloadVehicleList(new VehicleListCallback(this,listener),Build.MODEL);
    }

    @Override
    public void downloadCalibrationData(List<String> list, DownloadListener listener) throws RemoteException {
        callback.downloadCalibrationData(new CalibrationDataCallback(this,listener),list,Build.MODEL);
    }
}
