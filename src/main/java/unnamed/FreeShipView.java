package unnamed;

import lozi.loship_merchant.models.free_ship.FreeShipModel;

/**
 * Extends BasePresenterView, so implementers also carry its methods.
 */
public interface FreeShipView extends BasePresenterView {
    void showConfirmDialog(String title, String message);

    void showContent();

    void showEmpty();

    void showFreeShip(FreeShipModel freeShipModel);

    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
