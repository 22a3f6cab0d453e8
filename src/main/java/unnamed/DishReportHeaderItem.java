/*
 * Header row for a dish report list, whose three columns read "#", dish name and order count when
 * showIndex is true, or quantity, dish name and price otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class DishReportHeaderItem extends AdapterItem<DishReportHeaderViewHolder> {
    /**
     * Read on every bind, so changing it changes the labels the next time the header is bound.
     */
    public boolean showIndex;

    public DishReportHeaderItem(boolean showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dish_report_header, null);
        return new DishReportHeaderViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(DishReportHeaderViewHolder holder) {
        // A null holder is ignored rather than throwing.
        if (holder == null) {
            return;
        }
        if (this.showIndex) {
            holder.getIndexText().setText("#");
            holder.getNameText().setText(holder.itemView.getResources().getString(R.string.dish_name));
            holder.getValueText().setText(holder.itemView.getResources().getString(R.string.dish_order_count));
            // The return keeps the quantity and price labels below from overwriting the indexed
            // header.
            return;
        }
        holder.getIndexText().setText(holder.itemView.getResources().getString(R.string.dish_quantity));
        holder.getNameText().setText(holder.itemView.getResources().getString(R.string.dish_name));
        holder.getValueText().setText(holder.itemView.getResources().getString(R.string.dish_price));
    }
}
