/*
 * Gson-shaped model of getVehicleCode's answer: a list pairing each vin with the dataHash and
 * vehicleCode strings. The list is null when the answer has none.
 */
package com.quarero.newRetail.blue.bean;

import java.util.List;

/**
 * public/digitalKey/getVehicleCode: per vehicle, the hash of its calibration data and its code.
 */
public class BlueCerResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry per vehicle; all three fields are plain strings as sent.
     */
    public static class DataBean {
        private String vin;
        private String dataHash;
        private String vehicleCode;

        public String getVin() {
            return vin;
        }

        public String getDataHash() {
            return dataHash;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }
    }
}
