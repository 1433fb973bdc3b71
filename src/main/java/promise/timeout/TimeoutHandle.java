/*
 * Tracks inactivity with a default timeout of 15000 ms. Each touch records the time and posts a
 * delayed TimeoutCheck, and cancel stops the action from running.
 */
package promise.timeout;

import promise.Promise;

import android.os.Handler;

public class TimeoutHandle {
	public final Handler handler;
    public Promise<byte[]> response;
    public Runnable action;
    public final Runnable runnable;
    public int timeout;
    public boolean cancelled;
    public long lastTouch;

	public TimeoutHandle(final Handler handler) {
        super();
        this.timeout = 15000;
        this.cancelled = false;
        this.lastTouch = System.currentTimeMillis();
        this.runnable = new TimeoutCheck(this);
        this.handler = handler;
    }

    public synchronized void touch() {
        this.lastTouch = System.currentTimeMillis();
        // Example: touches at 0 and 10000 ms post checks at 15000 and 25000 ms. The first check
        // sees 5000 ms idle and returns; the second sees 15000 ms and fires.
        this.handler.postDelayed(this.runnable, this.timeout);
    }

    public synchronized void cancel() {
        this.cancelled = true;
        this.handler.removeCallbacks(this.runnable);
    }
}
