package unnamed;

import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * Where a dragged menu row lies: its group and group index, and the dish there (null on a group
 * header row) with its index in the group.
 */
public class DragPosition {
    private final GroupDishModel group;
    private final DishModel dish;
    private final int dishIndex;
    private final int groupIndex;

    public DragPosition(GroupDishModel group, DishModel dish, int dishIndex, int groupIndex) {
        this.group = group;
        this.dish = dish;
        this.dishIndex = dishIndex;
        this.groupIndex = groupIndex;
    }

    public GroupDishModel getGroup() {
        return group;
    }

    public DishModel getDish() {
        return dish;
    }

    public int getDishIndex() {
        return dishIndex;
    }

    public int getGroupIndex() {
        return groupIndex;
    }
}
