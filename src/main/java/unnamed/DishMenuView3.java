/*
 * View contract for a dish menu screen: loading, error, grouped dishes with a slug to scroll to,
 * swapping two dishes, and refreshing.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

public interface DishMenuView3 extends MvpView {
    void showLoading();

    void swapDishes(DishModel dishModel1, DishModel dishModel2);

    void showGroupedDishes(List<GroupDishModel> groupDishModels, String slugScrollTo);

    void refreshDishes();

    void showError();
}
