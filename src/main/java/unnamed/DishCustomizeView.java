/*
 * View contract for the dish customization screen: loading state, an empty-menu message, long
 * toasts, closing, and handing a customized dish and its eatery to the cart.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.DishModel;

public interface DishCustomizeView extends MvpView {
    void showEmptyMenu();

    void addDishToCart(EaterySojuModel eaterySojuModelList, DishModel dishModel, CustomModel customModel);

    void showLoading();

    void hideLoading();

    void showLongToast(String message);

    void finish();
}
