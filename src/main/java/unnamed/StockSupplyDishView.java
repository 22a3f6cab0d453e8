package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * The dishes of one stock group, as StockSupplyDishPresenter shows them.
 */
public interface StockSupplyDishView extends BaseView {

    void showDishes(List<DishModel> dishes);

    void showError();
}
