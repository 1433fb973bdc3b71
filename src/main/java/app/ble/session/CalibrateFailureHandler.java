/*
 * Handles a failed calibration-data send: it fails the waiting TaskFuture with the exception, logs
 * the message, then flips the link, disconnecting a connected connector and reconnecting one that
 * is down.
 */
package app.ble.session;

import app.task.TaskFuture;

import app.common.util.text.LogStrings;

import promise.FailureHandler;

public class CalibrateFailureHandler implements FailureHandler {
    public final CalibrateTask owner;
    public final TaskFuture callback;

    public CalibrateFailureHandler(CalibrateTask task, TaskFuture future) {
        this.owner = task;
        this.callback = future;
    }

    @Override
    public Object onFailure(Exception e) throws Exception {
        this.callback.setError(e);

        owner.connector.service.logger.logErrorMessage(BleConnector.TAG,
                LogStrings.builder("Send calibrateData failure").append(e.getMessage()).toString());
        if (owner.connector.isConnected()) {
            owner.connector.disconnect();
        } else {
            owner.connector.reconnect();
        }

        // The failure has already reached callback, so this step yields null.
        return null;
    }
}
