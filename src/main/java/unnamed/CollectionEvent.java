package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The row of the new group the merchant named in the group picker (with its extra-group flag),
 * marked when it is the chosen one; a tap names it again.
 */
public class CollectionEvent extends AdapterItem<DishSelectEvent.Holder> {
    public final String name;
    public final boolean extra;
    public final boolean selected;
    public final DishGroupListener listener;

    public CollectionEvent(String name, boolean extra, boolean selected, DishGroupListener listener) {
        this.name = name;
        this.extra = extra;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new DishSelectEvent.Holder(LayoutInflater.from(context).inflate(R.layout.item_menu_tool_group_select, null));
    }

    @Override
    public void bindViewHolder(DishSelectEvent.Holder holder) {
        holder.tvName.setText(name);
        holder.ivSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> listener.onCollectionRenamed(name, extra));
    }
}
