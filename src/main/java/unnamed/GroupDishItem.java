package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;

/**
 * A group row of the menu: its name, whether it is sold, hidden or pinned, and its add-dish
 * button; in a sort mode its drag handle instead. Taps go to the listener with this group.
 */
public class GroupDishItem extends AdapterItem<GroupDishViewHolder> {
    public final GroupDishModel group;
    public final GroupDishItemListener listener;
    public TypeSortDrag sortType;
    public boolean sortable;

    public GroupDishItem(GroupDishModel group, GroupDishItemListener listener, TypeSortDrag sortType, boolean sortable) {
        this.group = group;
        this.listener = listener;
        this.sortType = sortType;
        this.sortable = sortable;
    }

    public void enableSort(TypeSortDrag type) {
        sortType = type;
        sortable = true;
    }

    public void resetSort(TypeSortDrag type) {
        sortType = type;
        sortable = false;
    }

    /** After a group drag the rows stay sortable, in the BACK mode. */
    public void applyBackState(TypeSortDrag type) {
        sortType = type;
        sortable = true;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new GroupDishViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_tool_group_dish, null));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindViewHolder(GroupDishViewHolder holder) {
        holder.tvName.setText(group.getName());
        holder.tvHidden.setVisibility(group.isActive() ? View.GONE : View.VISIBLE);
        holder.ivPinned.setVisibility(group.isPinned() ? View.VISIBLE : View.GONE);
        holder.ivPinned.setOnClickListener(v -> listener.showHighlightGuide());
        holder.switchAvailable.setOnCheckedChangeListener(null);
        holder.switchAvailable.setChecked(group.isAvailableForSale());
        holder.switchAvailable.setOnCheckedChangeListener((button, checked) -> listener.setGroupDishHidden(group, checked));
        holder.switchAvailable.setVisibility(sortable ? View.GONE : View.VISIBLE);
        holder.btnAddDish.setVisibility(sortable ? View.GONE : View.VISIBLE);
        holder.btnAddDish.setOnClickListener(v -> {
            if (group.isAddDishLockedByHavingFixedPriceCampaign()) {
                listener.showAddDishLockedDialog();
            } else {
                listener.removeGroupDish(group);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (sortable) return;
            if (!group.isActive()) {
                listener.showHiddenGroupDialog(group);
            } else {
                listener.editGroupDish(group);
            }
        });
        holder.ivDrag.setVisibility(sortable ? View.VISIBLE : View.GONE);
        // Touching the handle of a group folds the dish rows away (SORT) and starts dragging the
        // group at once.
        holder.ivDrag.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
            if (sortType == TypeSortDrag.SORT) listener.onSortCancelled(holder);
            listener.onItemDropped(holder);
            return true;
        });
    }

    /** A group row outside a sort (the new merchant's menu step). */
    public GroupDishItem(GroupDishModel group, GroupDishItemListener listener) {
        this(group, listener, TypeSortDrag.DEFAULT, false);
    }
}
