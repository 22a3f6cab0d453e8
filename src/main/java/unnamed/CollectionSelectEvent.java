/*
 * Supplies the group picker's first row, which offers to make a new group. It reuses the
 * select-row layout and holder that the named-group row (CollectionEvent) uses.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The group picker's first row: make a new group.
 */
public class CollectionSelectEvent extends AdapterItem<DishSelectEvent.Holder> {
    public final DishGroupListener listener;

    public CollectionSelectEvent(DishGroupListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new DishSelectEvent.Holder(LayoutInflater.from(context).inflate(R.layout.item_menu_tool_group_select, null));
    }

    @Override
    public void bindViewHolder(DishSelectEvent.Holder holder) {
        holder.tvName.setText(R.string.fragment_menuTool_groupDishCreate_title);
        // INVISIBLE rather than GONE keeps the check mark's space, so this row's title lines up
        // with the named-group rows below it.
        holder.ivSelected.setVisibility(View.INVISIBLE);
        // A tap sends an empty name and a false extra flag to the same callback that named rows
        // use. Only the empty name sets this tap apart from a tap on a named group.
        holder.itemView.setOnClickListener(v -> listener.onCollectionRenamed("", false));
    }
}
