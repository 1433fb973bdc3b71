/*
 * Wraps a task's VoidCallback for SerialLock. On completion it clears running and wakes waiting
 * threads before calling the wrapped callback. Success also sets finished, so later enter calls
 * report success without running the task again.
 */
package promise;

public class LockReleasingCallback implements VoidCallback {
    public final VoidCallback callback;
    public final SerialLock lock;

    public LockReleasingCallback(SerialLock lock, VoidCallback callback) {
        super();
        this.lock = lock;
        this.callback = callback;
    }

    @Override  // promise.VoidCallback
    public void onFailure(Exception error) {
        synchronized(this.lock) {
            this.lock.running = false;
            this.lock.notifyAll();
        }

        this.callback.onFailure(error);
    }

    @Override  // promise.VoidCallback
    public void onSuccess() {
        synchronized(this.lock) {
            this.lock.finished = true;
            this.lock.running = false;
            this.lock.notifyAll();
        }

        this.callback.onSuccess();
    }
}
