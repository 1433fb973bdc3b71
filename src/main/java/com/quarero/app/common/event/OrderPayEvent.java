package com.quarero.app.common.event;

/** Posted (sticky) with the outcome of a payment. */
public class OrderPayEvent {

    private final boolean success;

    public OrderPayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
