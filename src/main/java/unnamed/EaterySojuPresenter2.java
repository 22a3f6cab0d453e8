/*
 * Presenter that reads the stored EaterySojuModel from LoshipPreferences and hands it straight to
 * its view callback, synchronously, with no loading step.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;

public final class EaterySojuPresenter2 extends BasePresenter<EaterySojuCallback> implements SojuPresenterContract {

   public EaterySojuPresenter2(EaterySojuCallback view) {
      super(view);
   }

   @Override
   public void loadEaterySoju() {
      EaterySojuCallback callback = this.view;
      EaterySojuModel model = LoshipPreferences.requireInstance().getEaterySoju();
      callback.onEaterySojuLoaded(model);
   }
}
