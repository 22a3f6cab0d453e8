package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * What a group row of the menu reports: add a dish to it, open it, sell it or not, the notices a
 * hidden, locked or pinned group shows, and the start of dragging it.
 */
public interface GroupDishItemListener {
    void removeGroupDish(GroupDishModel groupDish);

    void editGroupDish(GroupDishModel groupDish);

    void setGroupDishHidden(GroupDishModel groupDishModel, boolean hiddenGroupDish);

    void showHiddenGroupDialog(GroupDishModel group);

    void showAddDishLockedDialog();

    void showHighlightGuide();

    void onSortCancelled(RecyclerView.ViewHolder holder);

    void onItemDropped(RecyclerView.ViewHolder holder);
}
