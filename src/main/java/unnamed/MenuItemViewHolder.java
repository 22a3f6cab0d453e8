/*
 * View holder for a menu item row. It looks up each child view once by id in the constructor and
 * exposes them through getters, so binding a recycled row needs no further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.AddToCartFourStateView;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemViewHolder extends BaseViewHolder {
    public ImageView considerateSupportView;
    public ImageView discountView;
    public ImageView avatarView;
    /**
     * The only final field; addToCartView is the only one that can be replaced through a setter.
     */
    public final ImageView statusView;
    public TextView priceView;
    public TextView titleView;
    public AddToCartFourStateView addToCartView;
    
    public MenuItemViewHolder(View itemView) {
        super(itemView);
        // The Kotlin check throws if itemView is null, after super has already received it.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // findViewById returns null when the layout lacks an id. These fields are not checked, so
        // a missing view shows up only when a getter's result is used.
        this.titleView = (TextView)itemView.findViewById(R.id.tvTitleItem);
        this.priceView = (TextView)itemView.findViewById(R.id.tvPriceItem);
        this.avatarView = (ImageView)itemView.findViewById(R.id.imvRecommendItemAvatar);
        this.addToCartView = (AddToCartFourStateView)itemView.findViewById(R.id.vAddToCart);
        this.considerateSupportView = (ImageView)itemView.findViewById(R.id.imv_considerate_support);
        this.discountView = (ImageView)itemView.findViewById(R.id.iv_discount);
        this.statusView = (ImageView)itemView.findViewById(R.id.iv_status);
    }
    
    public final TextView getTitleView() {
        return this.titleView;
    }
    
    public final TextView getPriceView() {
        return this.priceView;
    }
    
    public final ImageView getAvatarView() {
        return this.avatarView;
    }
    
    public final AddToCartFourStateView getAddToCartView() {
        return this.addToCartView;
    }
    
    public final ImageView getConsiderateSupportView() {
        return this.considerateSupportView;
    }
    
    public final ImageView getDiscountView() {
        return this.discountView;
    }
    
    public final ImageView getStatusView() {
        return this.statusView;
    }
    
    public final void setAddToCartView(AddToCartFourStateView addToCartFourStateView) {
        this.addToCartView = addToCartFourStateView;
    }
}
