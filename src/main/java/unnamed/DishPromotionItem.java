package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.redirect.TypeApi;

/**
 * The buy-many promotions of a supply dish, one row each ("from N: price"). A row reached by the
 * quantity already taken is marked. A tap takes the promotion through the listener, with the same
 * checks as a dish's buy button: a new dish not yet in stock is coming soon, a visitor must log in,
 * a dish of another supplier than the cart's asks first.
 */
public final class DishPromotionItem extends AdapterItem<DishPromotionItem.ViewHolder> {
    public final DishModel dish;
    public final List<PromotionCampaigns> promotions;
    public final DishActionListener listener;
    public final int quantity;

    public DishPromotionItem(DishModel dish, List<PromotionCampaigns> promotions, DishActionListener listener, int quantity) {
        this.dish = dish;
        this.promotions = promotions;
        this.listener = listener;
        this.quantity = quantity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(context);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        LinearLayout root = (LinearLayout) holder.itemView;
        root.removeAllViews();
        int padding = CurrencyFormatter.dpToPx(12);
        for (PromotionCampaigns promotion : promotions) {
            TextView row = new TextView(root.getContext());
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setText(ResourceUtils2.getFormattedString(R.string.dish_promotion_campaign,
                    promotion.getRequireDishQuantity(), NumberFormatUtils.formatCurrency(promotion.getValue())));
            row.setTextColor(ResourceUtils2.getColor(quantity >= promotion.getRequireDishQuantity() ? R.color.green_7e : R.color.black_33));
            row.setOnClickListener(v -> onPromotionClick(promotion));
            root.addView(row);
        }
    }

    public void onPromotionClick(PromotionCampaigns promotion) {
        int cartEateryId = CheckoutCache.getInstance().getSupplierId2();
        if (dish.isNew() && !dish.isAddedStockOnce() && !dish.isStockEnable()) {
            listener.showComingSoonDialog();
        } else if (LoshipPreferences.requireInstance().getTypeApi() == TypeApi.PUBLIC) {
            listener.onLoginRequired(dish.getId(), promotion.getRequireDishQuantity());
        } else if (cartEateryId != 0 && cartEateryId != dish.getEateryId()) {
            listener.showDifferentSupplierPromotionDialog(dish, promotion);
        } else {
            listener.onPromotionApplied(dish, promotion);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            ((LinearLayout) itemView).setOrientation(LinearLayout.VERTICAL);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
