/*
 * Implements all seven q10 callbacks with empty bodies and hands out one lazily created instance.
 * getInstance is synchronized, so concurrent first calls share a single object.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * Shared listener that ignores every event.
 */
public class NoOpListener2 implements q10 {

  @Nullable public static NoOpListener2 instance = null;

  public static synchronized NoOpListener2 getInstance() {
    if (instance == null) {
      instance = new NoOpListener2();
    }
    return instance;
  }

  @Override
  public void a(AppEvent event) {
  }

  @Override
  public void b(AppEvent event) {
  }

  @Override
  public void c(AppEvent event) {
  }

  @Override
  public void d(AppEvent event) {
  }

  @Override
  public void e(AppEvent event) {
  }

  @Override
  public void f(AppEvent event) {
  }

  @Override
  public void g(AppEvent event) {
  }
}
