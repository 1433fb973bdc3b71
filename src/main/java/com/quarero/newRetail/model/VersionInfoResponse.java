package com.quarero.newRetail.model;

/**
 * The newest app version: orUpdate "1" = an upgrade is there, "2" = none.
 */
public class VersionInfoResponse extends UserBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Compare it as a string with "1" and "2". Any other value, null included, means neither.
         */
        private String orUpdate;
        private String versionNumber;

        public String getOrUpdate() {
            return orUpdate;
        }

        public String getVersionNumber() {
            return versionNumber;
        }
    }
}
