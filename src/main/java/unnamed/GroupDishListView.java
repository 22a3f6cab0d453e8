/*
 * View contract for hiding progress, showing an error, or displaying group dishes.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.menu.GroupDishModel;

public interface GroupDishListView extends BaseView {

    void hideProgress();

    void showError();

    void showGroupDishes(List<? extends GroupDishModel> groupDishes);
}
