/*
 * Pairs a menu group with one of its dishes so both travel together as a single value.
 */
package unnamed;

import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

public class GroupDishPair {
    public GroupDishModel group;
    public DishModel dish;

    public GroupDishPair(GroupDishModel group, DishModel dish) {
        this.group = group;
        this.dish = dish;
    }

    public DishModel getDish() {
        return dish;
    }

    public GroupDishModel getGroup() {
        return group;
    }
}
