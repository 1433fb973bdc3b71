/*
 * Checks that TaskManager runs a task marked @After(First) after First, and that a DelayedTask
 * with a 50 ms delay runs again and again. The tasks write to the static log, and Ticker also
 * counts down the ticks latch. The test waits up to 5 seconds for three ticks, closes the worker,
 * then checks the order of entries in the log and the gap between ticks.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennetix.libtask.annotation.After;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskManagerTest {
    /**
     * Static, because the tasks are nested static classes. It is cleared at the start of the test.
     */
    static final List<String> log = new CopyOnWriteArrayList<>();
    static CountDownLatch ticks;

    static class First extends Task {
        @Override public void doWork() { log.add("first"); }
    }

    @After(First.class)
    static class Second extends Task {
        @Override public void doWork() { log.add("second"); }
    }

    static class Ticker extends DelayedTask {
        Ticker() { super(50); }
        @Override public void doWork() { log.add("tick@" + Clock.now()); ticks.countDown(); }
    }

    @Test
    public void tasksRunAfterTheirDependencyAndADelayedTaskRepeats() throws Exception {
        log.clear();
        ticks = new CountDownLatch(3);
        TaskManager manager = new TaskManager();
        manager.addTask(new First());
        manager.addTask(new Second());
        manager.addTask(new Ticker());
        TaskWorker worker = new TaskWorker(manager);
        try {
            assertTrue(ticks.await(5, TimeUnit.SECONDS));
        } finally {
            worker.close();
        }
        // indexOf gives -1 for a missing entry, so "first" must be present and "second" must come
        // after it.
        assertTrue(log.toString(), log.indexOf("first") >= 0 && log.indexOf("second") > log.indexOf("first"));
        List<Long> times = new java.util.ArrayList<>();
        // substring(5) strips "tick@" and leaves the Clock.now() value.
        for (String s : log) if (s.startsWith("tick@")) times.add(Long.parseLong(s.substring(5)));
        assertTrue(times.size() >= 3);
        // Only the second and third ticks are compared. For example, times of 1000, 1050 and 1101
        // pass.
        assertTrue("ticks 50 ms apart: " + times, times.get(2) - times.get(1) >= 50);
    }
}
