/*
 * Queued task that sends raw bytes through CarOpSession.sendRawRequest and settles its promise
 * from the result: DataResponseHandler resolves it and DataFailureHandler rejects it.
 */
package app.ble.session;

import app.task.Task;
import promise.Promise;

public class DataTask extends Task {
    public final CarOpSession manager;
    public final byte[] data;
    public final Promise callback;

    public DataTask(CarOpSession manager, byte[] data, Promise callback) {
        super();
        this.manager = manager;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void doWork() throws Exception {
        // doWork returns once the handlers are chained; the promise is settled later by them.
        manager.sendRawRequest(data)
                .chain(new DataResponseHandler(this), new DataFailureHandler(this));
    }
}
