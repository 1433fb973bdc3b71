/*
 * Models the older answer form: a status word and a list of errors. Status pairs each constant
 * with the word the backend sends.
 */
package com.quarero.newRetail.model;

import java.util.List;

/**
 * The older answer form: a status word and, on failure, a list of errors.
 */
public class BaseResponse {

    public enum Status {
        /**
         * The constant is SUCCESS, but its word is "SUCCEED", so an answer's status must be
         * compared with getStatus(), not with name().
         */
        SUCCESS("SUCCEED"),
        FAILED("FAILED");

        private final String status;

        Status(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    private String status;
    private List<Error> errors;

    public String getStatus() {
        return status;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public static class Error {
        private String errcode;
        private String errmsg;

        public String getErrcode() {
            return errcode;
        }

        public String getErrmsg() {
            return errmsg;
        }
    }
}
