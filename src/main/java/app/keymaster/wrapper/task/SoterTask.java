package app.keymaster.wrapper.task;

import app.keymaster.wrapper.result.OperationCallback;
import app.keymaster.wrapper.result.OperationResult;

/**
 * A keymaster task; TaskManager runs it and hands its result to onCompletionListener.
 */
public abstract class SoterTask {
    public OperationCallback onCompletionListener;

    /**
     * Writes its outcome into result. TaskManager notifies onCompletionListener afterwards.
     */
    public abstract void execute(OperationResult result);
}
