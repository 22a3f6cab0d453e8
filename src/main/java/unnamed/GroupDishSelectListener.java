package unnamed;

import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * Told when a group row of the stock tab is tapped.
 */
public interface GroupDishSelectListener {

    void onGroupDishSelected(GroupDishModel groupDish);
}
