/*
 * Caches the views of one supply dish row so an adapter can bind the name, the two prices, the
 * stock status, the two warnings and the four-state add-to-cart control without repeating the
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.AddToCartFourStateView;

public class SupplyItemViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout supplyItemLayout;
    public TextView dishNameView;
    public TextView totalPriceView;
    public TextView newPriceView;
    public TextView tvStockStatus;
    public TextView tvWarningOutOfStock;
    public TextView tvWarningUnsupported;
    public AddToCartFourStateView addToCartView;

    /**
     * Every field is looked up once, by id, in the row's item view. If the layout lacks one of
     * these ids, that field stays null and the failure only shows when the field is used. A cast
     * throws ClassCastException if an id points to a view of another type.
     */
    public SupplyItemViewHolder(View itemView) {
        super(itemView);
        this.supplyItemLayout = (RelativeLayout) itemView.findViewById(R.id.rll_lo_supply_item);
        this.dishNameView = (TextView) itemView.findViewById(R.id.tv_supply_dish_name);
        this.totalPriceView = (TextView) itemView.findViewById(R.id.tv_supply_dish_total_price);
        this.newPriceView = (TextView) itemView.findViewById(R.id.tv_supply_dish_total_new_price);
        this.tvStockStatus = (TextView) itemView.findViewById(R.id.tvStockStatus);
        this.addToCartView = (AddToCartFourStateView) itemView.findViewById(R.id.btnFourState);
        this.tvWarningOutOfStock = (TextView) itemView.findViewById(R.id.tvWarningOutOfStock);
        this.tvWarningUnsupported = (TextView) itemView.findViewById(R.id.tv_warning_unsupported);
    }
}
