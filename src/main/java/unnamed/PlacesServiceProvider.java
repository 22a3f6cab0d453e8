/*
 * A zero-argument function that returns the shared AddressUseCase instance. Its single INSTANCE
 * feeds PlacesSearchPresenter's lazy places service field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlacesServiceProvider extends Lambda<AddressUseCase> implements Function0<AddressUseCase> {
   public static final PlacesServiceProvider INSTANCE = new PlacesServiceProvider();

   @Override
   public final AddressUseCase invoke() {
      return AddressUseCase.companion.getInstance();
   }

   public PlacesServiceProvider() {
      super(0);
   }
}
