/*
 * Rejects the DataTask's promise with the send failure and returns null to the chain.
 */
package app.ble.session;

import promise.FailureHandler;

public class DataFailureHandler implements FailureHandler<byte[]> {
    public final DataTask task;

    public DataFailureHandler(DataTask task) {
        this.task = task;
    }

    @Override
    public byte[] onFailure(Exception exception) throws Exception {
        task.callback.rejectDirect(exception);
        return null;
    }
}
