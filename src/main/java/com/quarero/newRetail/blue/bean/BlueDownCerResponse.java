/*
 * Gson-shaped model of the calibration-data download: a list pairing each vin with its data string
 * and vehicleCode. The list is null when the answer has none.
 */
package com.quarero.newRetail.blue.bean;

import java.util.List;

/**
 * public/digitalKey/downloadCalibrationData: per vehicle asked for, its calibration data and code.
 */
public class BlueDownCerResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String vin;
        /**
         * Holds the calibration data as the text the backend sends; this class does not decode it.
         */
        private String data;
        private String vehicleCode;

        public String getVin() {
            return vin;
        }

        public String getData() {
            return data;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }
    }
}
