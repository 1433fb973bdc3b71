/*
 * Passes one result or one error from a producer thread to threads blocked in getValue; whichever
 * of setValue or setError runs first wins, and later calls are ignored.
 */
package app.task;

public class TaskFuture<R> {
  public R value;

  public Exception error;
  public boolean done;

  public void setValue(R value) {
    if (done || error != null) {
      return;
    }

    synchronized (this) {
      done = true;
      this.value = value;
      notifyAll();
    }
  }

  public void setError(Exception err) {
    if (done || error != null) {
      return;
    }

    synchronized (this) {
      done = false;
      error = err;
      notifyAll();
    }
  }

  public R getValue() throws Exception {
    synchronized (this) {
      while (!done) {
        // setError leaves done false, so a waiter woken by an error throws it here.
        if (error != null) {
          throw error;
        }

        wait();
      }

      return value;
    }
  }
}
