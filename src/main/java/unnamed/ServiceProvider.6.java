package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the presenter's lazy use case. super(0) declares that invoke takes no arguments.
 */
public final class ServiceProvider extends Lambda<WarehouseUseCase> implements Function0<WarehouseUseCase> {
   public static final ServiceProvider INSTANCE = new ServiceProvider();

   @Override
   public final WarehouseUseCase invoke() {
      return WarehouseUseCase.Companion.getInstance2();
   }

   public ServiceProvider() {
      super(0);
   }
}
