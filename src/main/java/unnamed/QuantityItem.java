/*
 * Holds a dish, the quantity chosen for it and two listeners. bindViewHolder writes the name,
 * price and picture, then hands the dish, the quantity and state() to AddToCartFourStateView,
 * which reports to quantityListener. The quantity is final, so showing a different one takes a new
 * item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.widget.AddToCartFourStateView;

/**
 * One LoSupply item in a horizontal row of the LoSupply tab: picture, name, price (the best
 * promotion at the chosen quantity) and the buy / quantity control. The control reports to the
 * row's adapter (quantityListener); a tap on the picture opens the item.
 */
public final class QuantityItem extends AdapterItem<QuantityItem.ViewHolder> {
    public final DishModel dish;
    public final int quantity;
    public final QuantityChangeListener quantityListener;
    public final DishSelectionListener listener;

    public QuantityItem(DishModel dish, int quantity, QuantityChangeListener quantityListener, DishSelectionListener listener) {
        this.dish = dish;
        this.quantity = quantity;
        this.quantityListener = quantityListener;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_losupply_quantity, null));
    }

    /** The control's state, in this order: not on sale yet, sold out, all the stock chosen, else by quantity. */
    public SelectionState state() {
        // Upcoming is checked before out of stock, so a dish that is both shows as upcoming.
        if (dish.isUpcoming()) {
            return SelectionState.UPCOMING;
        }
        if (dish.isOutOfStock()) {
            return SelectionState.OUT_STOCK;
        }
        // For a stock of 5, a quantity of 5 gives SELECT_MAX_STOCK. With a stock of 1, a quantity
        // of 1 gives SELECT_MAX_STOCK, not SELECT_FIRST, because this check comes first. A
        // quantity of 0 never counts as all the stock, even when the stock is 0. A dish without a
        // wallet never reaches this state.
        if (quantity >= 1 && dish.getWallet() != null && quantity == dish.getWallet().getStockCount()) {
            return SelectionState.SELECT_MAX_STOCK;
        }
        // A quantity above 1 but below the stock gives SELECT_MUCH, and so does a negative
        // quantity.
        return quantity == 0 ? SelectionState.NOT_SELECT : quantity == 1 ? SelectionState.SELECT_FIRST : SelectionState.SELECT_MUCH;
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.nameView.setText(dish.getName());
        PromotionCampaigns promotion = dish.getTheBestPromotion(quantity);
        // The value of the best promotion for this quantity replaces the list price. With no
        // promotion, the dish's own price is shown.
        double price = promotion == null ? dish.getPrice() : promotion.getValue();
        holder.priceView.setText(CurrencyFormatter.formatNumber(price) + " " + ResourceUtils2.getString(R.string.general_currency));
        ImageLoader.loadImageWithPlaceholder(dish.getImage(), holder.imageView, R.drawable.dish_placeholder);
        // A tap on the picture opens the dish through openLoSupplyRecommend.
        holder.imageView.setOnClickListener(v -> listener.openLoSupplyRecommend(dish));
        holder.addToCartView.setupCartState(dish, quantity, state(), quantityListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView priceView;
        public final AddToCartFourStateView addToCartView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.quantity_item_image);
            nameView = view.findViewById(R.id.quantity_item_name);
            priceView = view.findViewById(R.id.quantity_item_price);
            addToCartView = view.findViewById(R.id.quantity_item_add_to_cart);
        }
    }
}
