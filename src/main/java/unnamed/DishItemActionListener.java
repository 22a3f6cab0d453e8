package unnamed;

import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * A dish row's sale switch turned.
 */
public interface DishItemActionListener {
    void setDishHidden(GroupDishModel groupDishModel, DishModel dish, boolean hiddenDish);
}
