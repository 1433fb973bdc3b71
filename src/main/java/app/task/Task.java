/*
 * Unit of work that a worker runs once TaskManager.nextTask picks it. It counts as ready when its
 * graph node has no dependencies or when an error is recorded, so failed tasks still reach
 * execute, which then skips doWork.
 */
package app.task;

import app.task.graph.GraphNode;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Task {
  public AtomicReference<TaskManager> manager = new AtomicReference<>();
  public GraphNode<Task> graphNode;

  public Exception error = null;

  public abstract void doWork() throws Exception;

  public void execute() throws Exception {
    if (error != null) {
      return;
    }

    doWork();
    manager.get().removeTask(this);
  }

  public final void markFailed(Exception error) {
    // The task leaves the graph before its error is recorded; dependents whose class cascades
    // failure are then failed too.
    manager.get().removeTask(this);

    this.error = error;
    manager.get().failDependents(this, error);
  }

  public final void fail(Exception error) {
    manager.get().removeTask(this);

    this.error = error;
    manager.get().failDependents(this, error);
  }

  public void onFailure(Exception exception, boolean wasRunning) {}

  public boolean isReady() {
    return error != null || graphNode != null && graphNode.dependencyCount() == 0;
  }

  public long getWaitTime() {
    return isReady() ? 0 : Long.MAX_VALUE;
  }
}
