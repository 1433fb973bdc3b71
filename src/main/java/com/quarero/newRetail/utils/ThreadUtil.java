package com.quarero.newRetail.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work on the main thread, or off it on a shared pool of worker threads.
 */
public class ThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: threads are made as needed and idle ones end, so tasks never wait behind one
     * another.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnUIThread(Runnable runnable) {
        // Running inline on the main thread keeps the task in step with the caller's code.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnSubThread(Runnable runnable) {
        POOL.execute(runnable);
    }
}
