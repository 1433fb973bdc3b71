/*
 * Passes calibration-data results from the SDK's GetCalibrationDataCallback on to a remote
 * DownloadListener. CalibrationDownloadStub creates one of these for each downloadCalibrationData
 * request. Each row map becomes a CalibrationData, and the whole list goes out in one
 * onCalibrationSuccess call. The vehicle-list callbacks are left empty because this object is
 * created only for calibration requests.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.DownloadListener;

import com.fennetix.kppsdkv2.digitalkey.callback.GetCalibrationDataCallback;
import com.fennetix.kppsdkv2.digitalkey.entity.CalibrationData;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalibrationDataCallback extends GetCalibrationDataCallback {
    public final DownloadListener listener;

    public CalibrationDataCallback(CalibrationDownloadStub listStub, DownloadListener listener) {
        this.listener=listener;
    }

    @Override
    public void onGetCalibrationDataSuccess(List<Map<String, String>> list) {
        try {
            List<CalibrationData> dataList=new ArrayList<>();
            for (int i = 0; i<list.size(); i++){
                // The third argument is null because calibration rows carry vin, vehicleCode and
                // data but no hash; VehicleListCallback fills that position instead. A key missing
                // from the row map just gives null.
                CalibrationData data=new CalibrationData(
                        list.get(i).get("vin"),
                        list.get(i).get("vehicleCode"),
                        null,
                        list.get(i).get("data")
                );
                dataList.add(data);
            }
            // If the listener throws a RemoteException, it is dropped here, so nothing is
            // delivered and nothing is retried.
            listener.onCalibrationSuccess(dataList);
        } catch (RemoteException ignore) {
        }
    }

    @Override
    public void onGetVehicleListSuccess(List<Map<String, String>> list) {

    }

    @Override
    public void onGetVehicleListFailure(KPPException e) {

    }

    @Override
    public void onGetCalibrationDataFailure(KPPException e) {
        try {
            listener.onCalibrationFailure(e);
        } catch (RemoteException ignore) {
        }
    }
}
