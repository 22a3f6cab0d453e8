package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.free_ship.FreeShipModel;

/**
 * The free-ship detail screen as FreeShipPresenter drives it.
 */
public interface FreeShipDetailView extends BaseView {
    void showEatery(EaterySojuModel eatery);

    void showFreeShipPackage(int eateryId, FreeShipModel freeShipModel);
}
