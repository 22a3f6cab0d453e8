/*
 * No-argument Kotlin function object whose one shared instance returns the OrderUseCase singleton
 * from its companion, for use where a Function0 supplier is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceProvider2
  extends Lambda<OrderUseCase>
  implements Function0<OrderUseCase>
{
  public static final ServiceProvider2 instance = new ServiceProvider2();
  
  public ServiceProvider2()
  {
    super(0);
  }
  
  @Override
  public final OrderUseCase invoke()
  {
    return OrderUseCase.companion.getInstance();
  }
}
