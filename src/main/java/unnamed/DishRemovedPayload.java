package unnamed;

import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * The value of a REMOVE_DISH_SUCCESS event: the removed dish and its group.
 */
public class DishRemovedPayload {
    private final GroupDishModel group;
    private final DishModel dish;

    public DishRemovedPayload(GroupDishModel group, DishModel dish) {
        this.group = group;
        this.dish = dish;
    }

    public GroupDishModel getGroup() {
        return group;
    }

    public DishModel getDish() {
        return dish;
    }
}
