package app.ble.session;

import app.kpp.ipc.FileCallback;
import app.task.Task;
import app.task.TaskFuture;
import promise.Promise;

/**
 * Task that sends the signed OTA version data over BLE and routes the vehicle's answer through
 * chained handlers sharing one future.
 */
public class KeyBuildTask extends Task {
    public final BleConnector manager;
    public final byte[] data;
    public final Promise callback;
    public final FileCallback listener;

    public KeyBuildTask(BleConnector manager, byte[] data, Promise callback, FileCallback listener) {
        super();
        this.manager = manager;
        this.data = data;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void doWork() throws Exception {
        // The same future goes to all three handlers so whichever step finishes the chain
        // completes it.
        TaskFuture future = new TaskFuture();
        manager.writeImageAndWait(this.data)
                .chain(new VehicleCheckSuccessHandler(this, future), new CheckVersionFailureHandler(this, future))
                .recover(new SendFailureHandler(this, future));
    }
}
