package com.quarero.newRetail.model;

/**
 * The signed-in user's account on the connected-car platform: its id, T-box user id and token.
 */
public class UserInfo3AResponse extends UserBaseResponse {

    /**
     * Can be null when code is not 0, so check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aaaid;
        /**
         * An int, so it reads 0 when the answer omits it.
         */
        private int tspId;
        private String token;

        public String getAaaid() {
            return aaaid;
        }

        public int getTspId() {
            return tspId;
        }

        public String getToken() {
            return token;
        }
    }
}
