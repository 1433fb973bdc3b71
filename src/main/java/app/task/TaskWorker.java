/*
 * Runs tasks from one TaskManager on a thread that the constructor starts. Each loop blocks in
 * nextTask and executes the returned task. If execute throws, the task is marked failed, and that
 * failure passes to its dependents.
 */
package app.task;

import java.io.Closeable;
import java.io.IOException;

public class TaskWorker implements Runnable, Closeable {
  public final Thread thread;
  public final TaskManager manager;

  public boolean closed = false;

  public TaskWorker(TaskManager manager) {
    this.manager = manager;
    thread = new Thread(this);
    thread.start();
  }

  @Override
  public void close() throws IOException {
    closed = true;
    // The interrupt breaks a wait inside nextTask, and the resulting InterruptedException ends the
    // loop.
    thread.interrupt();
  }

  @Override
  public void run() {
    while (!closed) {
      try {
        Task task = manager.nextTask();
        System.out.println("TaskExecutor get task: "
                + task.getClass().toString());
        try {
          task.execute();
        } catch (Exception err) {
          err.printStackTrace();
          System.out.println("TaskExecutor execute fail: "
                  + err.getLocalizedMessage());
          task.markFailed(err);
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
        System.out.println("TaskExecutor catch InterruptedException: "
                + e.getLocalizedMessage());
        break;
      } catch (Exception e) {
        e.printStackTrace();
        System.out.println("TaskExecutor catch Exception: "
                + e.getLocalizedMessage());
        break;
      }
    }
  }
}
