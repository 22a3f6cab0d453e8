package unnamed;

import lozi.loship_merchant.models.free_ship.FreeShipModel;

/**
 * The presenter side of FreeShipPurchaseFragment (a BaseView2, as BaseCollectionFragment takes).
 */
public interface FreeShipView extends BaseView2 {
    void showConfirmDialog(String title, String message);

    void showContent();

    void showEmpty();

    void showFreeShip(FreeShipModel freeShipModel);

    void showLoading();

    void hideLoading();

    void onTransactionReceived(String transactionId);
}
