/*
 * Zero-argument function object that returns the shared ReturnRequestUseCase. HomePresenter gives
 * its single instance to LazyKt.lazy, so the lookup happens only on first request.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestApiProvider extends Lambda<ReturnRequestUseCase> implements Function0<ReturnRequestUseCase> {
  public static final RequestApiProvider instance = new RequestApiProvider();

  public RequestApiProvider() {
    super(0);
  }

  @Override
  public final ReturnRequestUseCase invoke() {
    return ReturnRequestUseCase.Companion.getInstance();
  }
}
