/*
 * View contract for a dish list screen: showing dishes, updating one dish at a position, errors
 * and loading state.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;

public interface DishListView2 extends BaseView2 {
    void showDishes(List<DishModel> list);

    void showError7(String message);

    void updateDish(DishModel dishModel, int position, int count);

    void hideLoading();

    void showLoading();
}
