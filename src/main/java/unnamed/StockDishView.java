/*
 * Declares what the stock dish screen must offer: loading, empty and error states, dish detail,
 * edit and delete callbacks, and rating images shown either as a list or opened at one position.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;

public interface StockDishView extends BaseView {
    void showDishDetail(DishModel dish, int position);

    void showError9(String message);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showRatingImages(List<? extends MerchantSupplyRatingImageModel> listImage);

    void showRatingImageAt(List<? extends MerchantSupplyRatingImageModel> images, int position);

    void onDishEdit(DishModel dishModel);

    void onDishDelete(DishModel dishModel);
}
