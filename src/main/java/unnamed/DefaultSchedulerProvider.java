package unnamed;

/**
 * Returns whatever vp0.a() and mu0.b() return on each call, without caching.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {
  @Override
  public np0 mainScheduler() {
    return vp0.a();
  }

  @Override
  public np0 ioScheduler() {
    return mu0.b();
  }
}
