package unnamed;

import io.reactivex.Scheduler;

/**
 * Returns whatever vp0.a() and mu0.b() return on each call, without caching.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {
  @Override
  public Scheduler mainScheduler() {
    return vp0.a();
  }

  @Override
  public Scheduler ioScheduler() {
    return mu0.b();
  }
}
