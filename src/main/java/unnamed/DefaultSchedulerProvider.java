package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Returns whatever vp0.a() and mu0.b() return on each call, without caching.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {
  @Override
  public Scheduler mainScheduler() {
    return AndroidSchedulers.mainThread();
  }

  @Override
  public Scheduler ioScheduler() {
    return mu0.b();
  }
}
