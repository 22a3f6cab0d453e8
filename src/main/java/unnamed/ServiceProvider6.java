/*
 * Supplies the shared WarehouseUseCase as a no-argument Kotlin function, suited to lazy
 * initialisation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceProvider6 extends Lambda<WarehouseUseCase> implements Function0<WarehouseUseCase> {
   public static final ServiceProvider6 INSTANCE = new ServiceProvider6();

   @Override
   public final WarehouseUseCase invoke() {
      return WarehouseUseCase.Companion.getInstance2();
   }

   public ServiceProvider6() {
      // Zero declares the function's arity, matching Function0.
      super(0);
   }
}
