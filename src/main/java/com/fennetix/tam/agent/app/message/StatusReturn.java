/*
 * Wraps one Status value behind a getter and setter pair.
 */
package com.fennetix.tam.agent.app.message;

public class StatusReturn {
    private Status Status;

    public Status getStatus() {
        return Status;
    }

    public void setStatus(Status status) {
        this.Status = status;
    }
}
