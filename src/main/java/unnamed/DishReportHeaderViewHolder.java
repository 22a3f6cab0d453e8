/*
 * Keeps the three column label views of the per-dish report header, which DishReportHeaderItem
 * fills through the public fields or the getters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/** Row of DishReportHeaderItem: the three column labels. */
public final class DishReportHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView indexText;
    public final TextView nameText;
    public final TextView valueText;

    public DishReportHeaderViewHolder(View itemView) {
        super(itemView);
        // These ids match DishTrendingViewHolder's, so the header labels and the data rows share
        // the first, name and last columns.
        indexText = itemView.findViewById(R.id.tvDishColumnFirst);
        nameText = itemView.findViewById(R.id.tvDishColumnName);
        valueText = itemView.findViewById(R.id.tvDishColumnLast);
    }

    public TextView getIndexText() {
        return indexText;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getValueText() {
        return valueText;
    }
}
