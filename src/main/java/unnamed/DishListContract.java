/*
 * View contract that adds a callback for a selected dish group.
 */
package unnamed;

import lozi.loship_merchant.models.menu.GroupDishModel;

public interface DishListContract extends BasePresenterView {

	void onGroupDishSelected(GroupDishModel group);

}
