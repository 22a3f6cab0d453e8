package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.AddToCartFourStateView;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Most field types are wider than the looked-up types; only the add-to-cart field keeps its
     * exact widget type.
     */
    public final TextView priceView;
    public final View considerateSupportView;
    public final TextView lastPurchasedView;
    public final TextView titleView;
    public final TextView oldPriceView;
    public final TextView stockCountView;
    public final TextView stockCountWarningView;
    public final TextView outOfStockLabelView;
    /**
     * The only mutable view field; setAddToCartView replaces it.
     */
    public AddToCartFourStateView addToCartView;

    public MenuItemViewHolder2(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");

        // The message string names the id being checked.
        TextViewEx title = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(title, "itemView.tvTitle");
        this.titleView = title;
        TextViewEx price = view.findViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(price, "itemView.tvPrice");
        this.priceView = price;
        AddToCartFourStateView addToCart = view.findViewById(R.id.vAddToCart);
        Intrinsics.checkNotNullExpressionValue(addToCart, "itemView.vAddToCart");
        this.addToCartView = addToCart;
        TextViewEx outOfStockLabel = view.findViewById(R.id.tv_label_out_stock);
        Intrinsics.checkNotNullExpressionValue(outOfStockLabel, "itemView.tv_label_out_stock");
        this.outOfStockLabelView = outOfStockLabel;
        // Stored as a plain View field even though it is looked up as a TextViewEx.
        TextViewEx considerateSupport = view.findViewById(R.id.tvConsiderateSupport);
        Intrinsics.checkNotNullExpressionValue(considerateSupport, "itemView.tvConsiderateSupport");
        this.considerateSupportView = considerateSupport;
        TextViewEx lastPurchased = view.findViewById(R.id.tvLastPurchasedAt);
        Intrinsics.checkNotNullExpressionValue(lastPurchased, "itemView.tvLastPurchasedAt");
        this.lastPurchasedView = lastPurchased;
        TextViewEx stockCount = view.findViewById(R.id.tvStockCount);
        Intrinsics.checkNotNullExpressionValue(stockCount, "itemView.tvStockCount");
        this.stockCountView = stockCount;
        TextViewEx stockCountWarning = view.findViewById(R.id.tvStockCountWarning);
        Intrinsics.checkNotNullExpressionValue(stockCountWarning, "itemView.tvStockCountWarning");
        this.stockCountWarningView = stockCountWarning;
        // Assigned without a check, so getOldPriceView returns null when the layout lacks
        // tvOldPrice.
        TextView oldPrice = view.findViewById(R.id.tvOldPrice);
        this.oldPriceView = oldPrice;
    }

    /**
     * Typed as View, so callers need a cast before setting text.
     */
    public final View getConsiderateSupportView() {
        return this.considerateSupportView;
    }

    public final TextView getOutOfStockLabelView() {
        return this.outOfStockLabelView;
    }

    public final TextView getLastPurchasedView() {
        return this.lastPurchasedView;
    }

    /**
     * May be null, unlike the other getters.
     */
    public final TextView getOldPriceView() {
        return this.oldPriceView;
    }

    public final TextView getPriceView() {
        return this.priceView;
    }

    public final TextView getStockCountView() {
        return this.stockCountView;
    }

    public final TextView getStockCountWarningView() {
        return this.stockCountWarningView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final AddToCartFourStateView getAddToCartView() {
        return this.addToCartView;
    }

    /**
     * Rejects null, which keeps addToCartView non-null for callers of getAddToCartView.
     */
    public final void setAddToCartView(AddToCartFourStateView addToCartFourStateView) {
        Intrinsics.checkNotNullParameter(addToCartFourStateView, "<set-?>");
        this.addToCartView = addToCartFourStateView;
    }
}
