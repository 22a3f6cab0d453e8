package unnamed;

import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * A dish row of the menu opened, or the notice of a hidden dish asked for.
 */
public interface DishItemListener {
    void deleteDish(DishModel dish, GroupDishModel groupDish);

    void showHiddenDishDialog(DishModel dish, GroupDishModel group);
}
