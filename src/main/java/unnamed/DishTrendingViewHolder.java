/*
 * Keeps the three text views of a per-dish report row, so DishTrendingItem can write the order
 * count, the name and the revenue into them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/** Row of DishTrendingItem: how many were ordered, the dish, its revenue. */
public final class DishTrendingViewHolder extends RecyclerView.ViewHolder {
    public final TextView orderCountText;
    public final TextView nameText;
    public final TextView revenueText;

    public DishTrendingViewHolder(View itemView) {
        super(itemView);
        // The first and last columns reuse the header's ids: the count goes in the first column
        // and the revenue in the last.
        orderCountText = itemView.findViewById(R.id.tvDishColumnFirst);
        nameText = itemView.findViewById(R.id.tvDishColumnName);
        revenueText = itemView.findViewById(R.id.tvDishColumnLast);
    }

    public TextView getOrderCountText() {
        return orderCountText;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getRevenueText() {
        return revenueText;
    }
}
