/*
 * Runs one task at a time and stops running tasks once one succeeds. enter reports success at once
 * if finished, runs the runnable now if idle, and otherwise parks it on a new WaitingRunnable
 * thread until running clears. schedule wraps an Executor in a TaskRunnable for enter.
 */
package promise;

public class SerialLock {
    public boolean running;
    public boolean finished;

    public SerialLock() {
        super();
        this.running = false;
    }

    public final void enter(final Runnable runnable, final VoidCallback callback) {
        synchronized(this) {
            if (finished) {
                callback.onSuccess();
                return;
            }
            if (running) {
                new Thread(new WaitingRunnable(this, runnable, callback)).start();
                return;
            }
            running = true;
        }
        // Run outside the monitor, so the task and its callbacks can take the lock themselves.
        runnable.run();
    }

    public void schedule(final Executor executor, final VoidCallback callback) {
        this.enter(new TaskRunnable(this, executor, callback), callback);
    }

    public final void runTask(final Executor executor, final VoidCallback callback) {
        try {
            executor.execute(new LockReleasingCallback(this, callback));
        } catch(Exception e) {
            // If execute throws, running is cleared and waiters are woken here, and the error goes
            // straight to the callback.
            synchronized(this) {
                running = false;
                notifyAll();
            }

            callback.onFailure(e);
        }
    }

    public synchronized void setFinished(final boolean finished) {
        this.finished = finished;
    }

    public synchronized boolean isFinished() {
        return this.finished;
    }
}
