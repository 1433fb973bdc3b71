package com.quarero.newRetail.model;

/**
 * The answer of a car-control call: returnSuccess, and returnErrMsg when it failed; a remote
 * command also gets the requestId to poll its result with.
 */
public class VehicleBaseResponse extends UserBaseResponse {

    /**
     * This is separate from code. The position request needs both code 0 and this flag to be true.
     */
    private boolean returnSuccess;
    /**
     * May be empty; MapLocationPresenter.message then falls back to msg.
     */
    private String returnErrMsg;
    private String requestId;

    public boolean isReturnSuccess() {
        return returnSuccess;
    }

    public String getReturnErrMsg() {
        return returnErrMsg;
    }

    public void setReturnErrMsg(String returnErrMsg) {
        this.returnErrMsg = returnErrMsg;
    }

    public String getRequestId() {
        return requestId;
    }
}
