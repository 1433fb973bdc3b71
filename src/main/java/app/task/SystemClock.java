/*
 * Wall-clock millisecond source that Clock.now delegates to.
 */
package app.task;

public class SystemClock {
  public long now() {
    return System.currentTimeMillis();
  }
}
