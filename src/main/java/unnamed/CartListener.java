package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * The checkout screen as its rows and its presenter's cart reach it: its note, the cart count
 * and the stock limit.
 */
public interface CartListener {
    void forwardToPresenter(String note);

    void showEmptyBadge();

    void showMaxStockDialog(DishModel dish);

    void closeView();
}
