/*
 * Adapter item for one dish report row. It inflates item_dish_trending into a
 * DishTrendingViewHolder, then fills in the held DishReportModel's order count, name and
 * currency-formatted revenue.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.report.DishReportModel;

public final class DishTrendingItem extends AdapterItem<DishTrendingViewHolder> {

    public DishReportModel dish;

    public DishTrendingItem(DishReportModel dish) {
        super();

        this.dish = dish;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null root, the layout's own root layout_* attributes are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dish_trending, null);

        return new DishTrendingViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(DishTrendingViewHolder viewHolder) {
        // A null holder is skipped without any error.
        if (viewHolder != null) {
            viewHolder.getOrderCountText().setText(String.valueOf(getDish().getOrderCount()));
            viewHolder.getNameText().setText(getDish().getName());
            viewHolder.getRevenueText().setText(NumberFormatUtils.formatCurrency(getDish().getRevenue()));
        }
    }

    public final DishReportModel getDish() {
        return this.dish;
    }
}
