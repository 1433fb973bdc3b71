/*
 * Promise success step for a heartbeat: the reply goes to the session's handleHeartResponse, then
 * to the waiting TaskFuture.
 */
package app.ble.session;

import app.task.TaskFuture;
import promise.SuccessHandler;

/**
 * Checks the car's heartbeat answer and lets startHeart go on.
 */
public class HeartReplyHandler implements SuccessHandler {
    public final CarOpSession manager;
    public final TaskFuture callback;

    public HeartReplyHandler(CarOpSession manager, TaskFuture callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public Object onSuccess(Object reply) throws Exception {
        // If handleHeartResponse throws, setValue is not reached and the reply is not returned.
        manager.handleHeartResponse((byte[]) reply);
        callback.setValue(reply);
        return reply;
    }
}
