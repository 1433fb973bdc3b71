package app.ble.session;

import app.task.TaskFuture;
import promise.SuccessHandler;

/**
 * Handles the vehicle's answer to one instruction: records it, completes the future, notifies the
 * callback, and only then sends the next instruction, or uploads the answers after the last one.
 */
public class SkBytesStep implements SuccessHandler {
    public final SendInstructionTask owner;

    public final TaskFuture callback;

    public SkBytesStep(SendInstructionTask task, TaskFuture future) {
        owner = task;
        callback = future;
    }

    @Override
    public Object onSuccess(Object value) throws Exception {
        byte[] answer = (byte[]) value;

        /**
         * Record the answer
         */
        owner.sessionManager.recordAnswer(answer);

        /**
         * Pass the answer to both callbacks
         */
        callback.setValue(answer);
        owner.callback.resolveDirect(answer);

        owner.sessionManager.sendWaitingInstructions();
        return null;
    }
}
