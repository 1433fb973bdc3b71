/*
 * Checks two async helpers: a promise chain that fires only once its source is resolved and passes
 * rejections through to recover, and a serial lock whose second caller gets success once the first
 * task finishes.
 */
package promise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class PromiseTest {

    /**
     * Stores either the error or the value in one reference, so each test reads the chain's
     * outcome with a single get.
     */
    private static <V> ValueCallback2<V> into(AtomicReference<Object> out) {
        return new ValueCallback2<V>() {
            @Override public void onFailure(Exception error) { out.set(error); }
            @Override public void onSuccess(V value) { out.set(value); }
        };
    }

    @Test
    public void chainResolvesThroughThenAndCompose() {
        Promise<Integer> start = new Promise<>();
        AtomicReference<Object> out = new AtomicReference<>();
        start.then(v -> v + 1)
                .thenCompose(v -> Promise.resolve("n=" + v))
                .done(into(out));
        // Null here shows that done has not fired before the source promise is resolved.
        assertNull(out.get());
        start.resolveDirect(41);
        // Traced: 41 becomes 42 in then, and thenCompose turns it into "n=42".
        assertEquals("n=42", out.get());
    }

    @Test
    public void rejectionSkipsThenAndIsRecovered() {
        AtomicReference<Object> out = new AtomicReference<>();
        List<String> seen = new ArrayList<>();
        Promise.<Integer>reject(new IllegalStateException("boom"))
                .then(v -> { seen.add("then"); return v; })
                .recover(e -> e.getMessage() + " recovered")
                .done(into(out));
        // An empty list shows the then step was skipped for the rejected promise.
        assertTrue(seen.isEmpty());
        assertEquals("boom recovered", out.get());
    }

    @Test
    public void serialLockRunsOneTaskAtATimeAndThenSucceedsAtOnce() throws Exception {
        SerialLock lock = new SerialLock();
        List<String> order = new ArrayList<>();
        CountDownLatch firstStarted = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch bothDone = new CountDownLatch(2);
        VoidCallback done = new VoidCallback() {
            @Override public void onFailure(Exception error) { }
            // Each entry is added under the list's lock because the callbacks can run on different
            // threads.
            @Override public void onSuccess() { synchronized (order) { order.add("done"); } bothDone.countDown(); }
        };
        // The first task calls cb.onSuccess only after release, from a third thread, so the lock
        // stays held while the second schedule call waits.
        new Thread(() -> lock.schedule(cb -> {
            synchronized (order) { order.add("first"); }
            firstStarted.countDown();
            new Thread(() -> {
                try { release.await(); } catch (InterruptedException ignored) { }
                cb.onSuccess();
            }).start();
        }, done)).start();
        // Waiting here makes sure the first task holds the lock before the second is scheduled.
        firstStarted.await(5, TimeUnit.SECONDS);
        // the second task waits while the first holds the lock, then finds it finished and never runs
        lock.schedule(cb -> { synchronized (order) { order.add("second"); } cb.onSuccess(); }, done);
        release.countDown();
        assertTrue(bothDone.await(5, TimeUnit.SECONDS));
        // Two "done" entries and no "second" show both callbacks succeeded with only one task body
        // run.
        assertEquals(List.of("first", "done", "done"), order);
        assertTrue(lock.isFinished());
    }
}
