package com.fennetix.kppsdkv2.digitalkey.callback;

import java.util.List;

/**
 * App hook that downloads calibration vehicle lists and data.
 */
public interface DownLoadCalibrationDataCallback {
    void downloadVehicleList(GetCalibrationDataCallback callback, String unitType);
    void downloadCalibrationData(GetCalibrationDataCallback callback, List<String> vins, String unitType);
}
