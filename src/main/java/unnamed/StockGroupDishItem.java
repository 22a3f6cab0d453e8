/*
 * Binds one menu group into the stock row layout, showing only its name, and passes the group to
 * its GroupDishSelectListener on tap.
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
 * A group row of the stock tab: the group's name; a tap hands the group to the listener.
 */
public final class StockGroupDishItem extends AdapterItem<SimpleViewHolder> {
    public final GroupDishModel group;
    public final GroupDishSelectListener listener;

    public StockGroupDishItem(GroupDishModel group, GroupDishSelectListener listener) {
        this.group = group;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stock_row, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void bindViewHolder(SimpleViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.tvStockRowName)).setText(group.getName());
        // The detail view of the shared row is hidden here; StockDishRowItem shows it again for
        // dishes.
        holder.itemView.findViewById(R.id.tvStockRowDetail).setVisibility(View.GONE);
        // Replaced on each bind, so a reused holder reports the group it now shows.
        holder.itemView.setOnClickListener(v -> listener.onGroupDishSelected(group));
    }
}
