/*
 * Zero-argument function object that returns the shared OrderUseCase. HomePresenter passes its
 * single static instance to LazyKt.lazy, so the lookup waits until first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderApiProvider extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
  public static final OrderApiProvider instance;

  public OrderApiProvider() {
    super(0);
  }

  static {
    instance = new OrderApiProvider();
  }

  @Override
  public final OrderUseCase invoke() {
    return OrderUseCase.Companion.getInstance();
  }
}
