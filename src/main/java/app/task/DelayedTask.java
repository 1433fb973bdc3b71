/*
 * Task that runs doWork only after its dependencies clear and more than delay milliseconds have
 * passed since startTime, which execute records at the start of each run.
 */
package app.task;

public abstract class DelayedTask extends Task {
  public final long delay;
  public long startTime = 0;

  public DelayedTask(long delay) {
    this.delay = delay;
  }

  @Override
  public void execute() throws Exception {
    startTime = Clock.now();
    if (error != null) {
      onFailure(error, true);
    } else {
      doWork();
      manager.get().removeTask(this);
    }
  }

  @Override
  public boolean isReady() {
    return super.isReady() && Clock.now() - startTime > delay;
  }

  @Override
  public long getWaitTime() {
    if (!super.isReady()) {
      return Long.MAX_VALUE;
    }

    long waitTime = Clock.now() - startTime - delay;
    // With startTime 1000, delay 500 and now 1200, waitTime is -300, so 300 milliseconds remain.
    return waitTime >= 0 ? 0 : -waitTime;
  }
}
