/*
 * Glue for SerialLock.schedule: when the lock lets it run, it calls runTask with the stored
 * executor and callback.
 */
package promise;

public class TaskRunnable implements Runnable {
    public final SerialLock lock;
    public final Executor task;
    public final VoidCallback callback;

    public TaskRunnable(SerialLock lock, Executor task, VoidCallback callback) {
        super();
        this.lock = lock;
        this.task = task;
        this.callback = callback;
    }

    @Override  // java.lang.Runnable
    public void run() {
        this.lock.runTask(this.task, this.callback);
    }
}
