package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;

/**
 * What the new-merchant menu step (MenuEditFragment) asks of its presenter: load the eatery and
 * its menu, open, sell or remove groups and dishes, sort them by drag, save and go on.
 */
public interface DishMenuContract extends BaseView2 {
    void loadEatery(int id);

    void loadContract();

    void onGroupClicked(GroupDishModel groupDishModel);

    void onGroupDragged(GroupDishModel groupDishModel);

    void onDishDropped(DishModel dish, GroupDishModel group);

    void updateGroupStatus(GroupDishModel group, boolean availableForSale);

    void updateDishStatus(GroupDishModel group, DishModel dish, boolean availableForSale);

    void deleteDish(int id);

    void onSortTypeChanged(TypeSortDrag sortType);

    void onSortTypeSelected(TypeSortDrag typeSortDrag);

    void onDragStarted(RecyclerView.ViewHolder viewHolder);

    void onItemMoved(int from, int to);

    void onGroupMovedInList(int from, int to);

    void onDragEnded();

    void onDragCancelled();

    void saveGroups();

    void onSaveClicked();

    void onBackPressed();
}
