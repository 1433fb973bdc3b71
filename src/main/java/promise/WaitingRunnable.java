/*
 * Runs on its own thread for a task that found SerialLock busy. It waits on the lock's monitor
 * until running is false, then retries enter, which may run the task, report success if the lock
 * is finished, or queue another waiter.
 */
package promise;

public class WaitingRunnable implements Runnable {
    public final SerialLock lock;
    public final Runnable runnable;
    public final VoidCallback callback;

    public WaitingRunnable(final SerialLock lock, final Runnable runnable, final VoidCallback callback) {
        super();
        this.lock = lock;
        this.runnable = runnable;
        this.callback = callback;
    }

    @Override  // java.lang.Runnable
    public void run() {
        while(true) {
            synchronized(this.lock) {
                // wait until the running task releases the lock
                if(this.lock.running) {
                    try {
                        this.lock.wait();
                    }
                    catch(InterruptedException ignored) {
                    }
                    continue;
                }
            }

            this.lock.enter(this.runnable, this.callback);
            return;
        }
    }
}
