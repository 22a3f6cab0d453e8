package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Returns whatever AndroidSchedulers.mainThread() and Schedulers.io() return on each call, without caching.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {
  @Override
  public Scheduler mainScheduler() {
    return AndroidSchedulers.mainThread();
  }

  @Override
  public Scheduler ioScheduler() {
    return Schedulers.io();
  }
}
