package app.task;

/** Utility class to get system time. */
public class Clock {
  /**
   * Public and mutable so another clock can be assigned; every Clock.now call goes through it.
   */
  public static SystemClock clock = new SystemClock();

  /**
   * Get the current system time. This value is usually used for Task scheduling.
   *
   * @return The current system time.
   */
  public static long now() {
    return clock.now();
  }
}
