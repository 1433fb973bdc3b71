/*
 * Abstract class that answers both requests of DownLoadCalibrationDataCallback, with one success
 * and one failure method each; successes carry rows as string-keyed maps.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import java.util.List;
import java.util.Map;

/**
 * Answer of the app to a calibration download.
 */
public abstract class GetCalibrationDataCallback {
    public abstract void onGetVehicleListSuccess(List<Map<String, String>> list);
    public abstract void onGetVehicleListFailure(KPPException e);
    public abstract void onGetCalibrationDataSuccess(List<Map<String, String>> list);
    public abstract void onGetCalibrationDataFailure(KPPException e);
}
