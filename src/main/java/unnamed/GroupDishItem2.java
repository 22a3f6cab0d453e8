/*
 * Holds one GroupDishModel, reachable through the public field or getDish.
 */
package unnamed;

import lozi.loship_merchant.models.menu.GroupDishModel;

public class GroupDishItem2 {
    public GroupDishModel dish;

    public GroupDishItem2(GroupDishModel dish) {
        this.dish = dish;
    }

    public GroupDishModel getDish() {
        return dish;
    }
}
