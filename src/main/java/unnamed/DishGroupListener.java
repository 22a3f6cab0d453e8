package unnamed;

import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * The group picker's rows: a group chosen, or the new group to make named (again).
 */
public interface DishGroupListener {
    void onDishRemoved(GroupDishModel model);

    void onCollectionRenamed(String newName, boolean success);
}
