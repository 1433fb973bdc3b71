package app.ble.session;

import app.task.TaskFuture;
import promise.SuccessHandler;

/**
 * Handles the derived session key: records it, completes the future, notifies the callback, and
 * only then flushes queued instructions, so they go out after the session exists.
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
        byte[] skBytes = (byte[]) value;

        /**
         * Record the sk bytes
         */
        owner.sessionManager.recordSkBytes(skBytes);

        /**
         * Pass skBytes to both callbacks
         */
        callback.setValue(skBytes);
        owner.callback.resolveDirect(skBytes);

        owner.sessionManager.sendWaitingInstructions();
        return null;
    }
}
