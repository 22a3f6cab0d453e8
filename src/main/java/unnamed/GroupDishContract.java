package unnamed;

import java.util.List;

import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * The presenter of an industry's group list (GroupDishFragment): it is handed the groups the
 * industry carries and shows them.
 */
public interface GroupDishContract extends BaseView2 {

    void setListGroupDishes(List<? extends GroupDishModel> groupDishes);
}
