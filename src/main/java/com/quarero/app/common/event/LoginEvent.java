package com.quarero.app.common.event;

/** Posted (sticky) when the session turns out to be good or gone; false = log out. */
public class LoginEvent {

    private final boolean success;

    public LoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
