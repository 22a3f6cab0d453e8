/*
 * Binds a menu DishModel into an inflated item_menu_tool_dish holder and sends the switch and row
 * taps back to the screen. The sort state lives in two mutable fields that enableSort and
 * resetSort change, and a change shows only after the adapter rebinds the row. While the row is
 * sortable, the switch is hidden, the drag handle is shown and row taps are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;

/**
 * A dish row of the menu: name, price, whether it is sold or hidden; in a sort mode a drag handle
 * (the row is dragged by a long press). Taps go to the listener with this dish and its group.
 */
public class DishItem extends AdapterItem<DishViewHolder> {
    public final DishModel dish;
    public final GroupDishModel group;
    public final DishItemListener listener;
    public TypeSortDrag sortType;
    public boolean sortable;

    public DishItem(DishModel dish, GroupDishModel group, DishItemListener listener) {
        this(dish, group, listener, TypeSortDrag.DEFAULT, false);
    }

    /** The sale switch reports to a listener that is also a DishItemActionListener. */
    public DishItem(DishModel dish, GroupDishModel group, DishItemListener listener, TypeSortDrag sortType, boolean sortable) {
        this.dish = dish;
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

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new DishViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_tool_dish, null));
    }

    @Override
    public void bindViewHolder(DishViewHolder holder) {
        holder.tvName.setText(dish.getName());
        holder.tvPrice.setText(String.format("%s %s", CurrencyFormatter.formatNumber(dish.getPrice()),
                holder.itemView.getResources().getString(R.string.general_currency)));
        holder.tvHidden.setVisibility(dish.isActive() ? View.GONE : View.VISIBLE);
        // The old listener is removed before setChecked, so restoring a reused holder's state does
        // not report a change the user never made.
        holder.switchAvailable.setOnCheckedChangeListener(null);
        // A null sale flag counts as not for sale, so the switch is off.
        holder.switchAvailable.setChecked(Boolean.TRUE.equals(dish.isAvailableForSale()));
        // Only a listener that also implements DishItemActionListener hears the switch; any other
        // listener gets no switch reports.
        holder.switchAvailable.setOnCheckedChangeListener((button, checked) -> {
            if (listener instanceof DishItemActionListener) {
                ((DishItemActionListener) listener).setDishHidden(group, dish, checked);
            }
        });
        holder.switchAvailable.setVisibility(sortable ? View.GONE : View.VISIBLE);
        holder.ivDrag.setVisibility(sortable ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (sortable) return;
            // An inactive dish opens the hidden-dish notice; an active one goes to deleteDish.
            if (!dish.isActive()) {
                listener.showHiddenDishDialog(dish, group);
            } else {
                listener.deleteDish(dish, group);
            }
        });
    }
}
