/*
 * Passes vehicle-list results from the SDK's GetCalibrationDataCallback on to a remote
 * DownloadListener. CalibrationDownloadStub creates one of these for each downloadVehicleList
 * request. Each row becomes a CalibrationData holding vin, vehicleCode and dataHash with no data
 * payload, and the list goes out in one onVehicleListSuccess call. The calibration callbacks stay
 * empty.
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

public class VehicleListCallback extends GetCalibrationDataCallback {
    public final DownloadListener listener;

    public VehicleListCallback( CalibrationDownloadStub listStub, DownloadListener listener) {
        this.listener=listener;
    }

    @Override
    public void onGetCalibrationDataSuccess(List<Map<String, String>> list) {
    }

    @Override
    public void onGetCalibrationDataFailure(KPPException e) {

    }

    @Override
    public void onGetVehicleListSuccess(List<Map<String, String>> list) {
        // If the listener throws a RemoteException, it is dropped, so the list is not delivered
        // and nothing is retried.
        try {
            List<CalibrationData> dataList=new ArrayList<>();
            for (int i = 0; i<list.size(); i++){
                CalibrationData data=new CalibrationData(
                        list.get(i).get("vin"),
                        list.get(i).get("vehicleCode"),
                        list.get(i).get("dataHash"),
                        null
                );
                dataList.add(data);
            }
            listener.onVehicleListSuccess(dataList);
        } catch (RemoteException ignore) {
        }
    }

    @Override
    public void onGetVehicleListFailure(KPPException e) {
        try {
            listener.onVehicleListFailure(e);
        } catch (RemoteException ignore) {
        }
    }
}
