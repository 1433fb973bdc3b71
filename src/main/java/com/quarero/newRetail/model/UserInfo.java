/*
 * Holds the parsed answer of the older account service on three levels: the error code and
 * message, the user record in retobj, and that user's account ids in AccountBean.
 */
package com.quarero.newRetail.model;

/**
 * The older account-service answer: errcode 0 with the user in retobj, else errmsg.
 */
public class UserInfo {

    private int errcode;
    private String errmsg;
    /**
     * Gson leaves this null when the JSON has no retobj, so check it before reading the user.
     */
    private RetobjBean retobj;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public RetobjBean getRetobj() {
        return retobj;
    }

    /**
     * The field names keep the JSON's snake_case keys, because Gson matches keys to field names by
     * default.
     */
    public static class RetobjBean {
        private String user_id;
        private String mobile;
        private String nick_name;
        private String sign;
        private String head_image;
        /**
         * A nested object that is null when the user record carries no account.
         */
        private AccountBean account;

        public String getUser_id() {
            return user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSign() {
            return sign;
        }

        public String getHead_image() {
            return head_image;
        }

        public AccountBean getAccount() {
            return account;
        }
    }

    public static class AccountBean {
        private String uuid;
        private String acco_id;

        public String getUuid() {
            return uuid;
        }

        public String getAcco_id() {
            return acco_id;
        }
    }
}
