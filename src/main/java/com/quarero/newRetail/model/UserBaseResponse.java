package com.quarero.newRetail.model;

/**
 * The common answer of the retail backend: code 0 is success, msg says what happened.
 */
public class UserBaseResponse {

    /**
     * When an answer has no code, Gson leaves it at 0, which reads as success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
