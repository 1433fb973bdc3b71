package com.quarero.newRetail.model;

/**
 * A car's position (data), or the state of a remote command: status SUCCEED, FAILED or still
 * running.
 */
public class LocationResponse extends VehicleBaseResponse {

    /**
     * This string status belongs to a remote command. SUCCEED or FAILED ends it; any other value
     * means poll again with requestId.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Coordinates arrive as strings and must be parsed before use.
         */
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
