package app.keymaster.wrapper.task;

import app.keymaster.wrapper.result.OperationResult;
import app.keymaster.wrapper.signer.SoterSigner;

/**
 * Runs keymaster tasks one at a time and keeps the fingerprint signature in progress, which stop
 * cancels.
 */
public class TaskManager {
    private static final TaskManager instance = new TaskManager();

    public SoterTask running;
    public SoterSigner signer;

    public static TaskManager getInstance() {
        return instance;
    }

    /** Runs the task and reports its result; false when another task is running. */
    public boolean add(SoterTask task, OperationResult result) {
        // Only claiming running is locked. execute runs outside the lock, so a second add returns
        // false at once rather than waiting.
        synchronized (this) {
            if (running != null) {
                return false;
            }
            running = task;
        }
        try {
            task.execute(result);
        } finally {
            // Cleared even when execute throws; otherwise every later add would return false.
            running = null;
        }
        // The listener runs after running is cleared, so it may start the next task. It is skipped
        // when execute throws.
        if (task.onCompletionListener != null) {
            task.onCompletionListener.onComplete(result);
        }
        return true;
    }

    public void stop() {
        // Takes the signer and clears the field before canceling, so a second stop does nothing.
        SoterSigner current = signer;
        signer = null;
        if (current != null) {
            current.cancel();
        }
    }
}
