/*
 * Checks a TimeoutHandle when the Handler runs it. A cancelled handle only has its pending
 * runnable removed. An idle span of at least timeout milliseconds marks the handle cancelled and
 * runs action once, and a shorter span does nothing.
 */
package promise.timeout;

public class TimeoutCheck implements Runnable {
    public final TimeoutHandle handle;

    public TimeoutCheck(final TimeoutHandle handle) {
        super();
        this.handle = handle;
    }

    @Override  // java.lang.Runnable
    public void run() {
        long elapsed;
    	synchronized(this.handle) {
            if(this.handle.cancelled) {
                this.handle.handler.removeCallbacks(this.handle.runnable);
                return;
            }

            // time since the last touch
            elapsed = System.currentTimeMillis() - this.handle.lastTouch;
            if(elapsed >= this.handle.timeout) {
                this.handle.cancelled = true;
            } else {
                return;
            }
        }

        this.handle.action.run();
    }
}
