/*
 * Binds one menu group into an item_menu_tool_group_select row of a group picker. The selected
 * flag is fixed per item, so moving the choice means building new items. A row tap passes this
 * group to the listener's onDishRemoved.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * A group row of the group picker, marked when it is the chosen one; a tap chooses it.
 */
public class DishSelectEvent extends AdapterItem<DishSelectEvent.Holder> {
    public final GroupDishModel group;
    public final boolean selected;
    public final DishGroupListener listener;

    public DishSelectEvent(GroupDishModel group, boolean selected, DishGroupListener listener) {
        this.group = group;
        this.selected = selected;
        this.listener = listener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final View ivSelected;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_group_name);
            ivSelected = itemView.findViewById(R.id.iv_selected);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The row is inflated without a parent; RecyclerView supplies the layout parameters when
        // it attaches the row.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_menu_tool_group_select, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.tvName.setText(group.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so the names line up whether or not a
        // row is chosen.
        holder.ivSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> listener.onDishRemoved(group));
    }
}
