/*
 * Shows one extra ad line that can be bought, with a title chosen by package type and a price. The
 * constructor inflates the binding and adds its root. bindAdLine fills both texts and can be
 * called again to rebind.
 */
package lozi.loship_merchant.widget.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdditionalAdLine;
import lozi.loship_merchant.models.ads.AdsPackageType;

import unnamed.BuyMoreAdsBinding;
import unnamed.TextFormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BuyMoreAdsView extends FrameLayout {
    public BuyMoreAdsBinding binding;

    public BuyMoreAdsView(Context context) {
        super(context);
        
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        // The layout is inflated with attachToRoot false, and its root is added on the next line.
        this.binding = BuyMoreAdsBinding.inflate(layoutInflater, this, false);
        this.addView(this.getBinding().getRoot());
    }

    /**
     * Fails if the binding is null; the constructor always sets it.
     */
    private final BuyMoreAdsBinding getBinding() {
        BuyMoreAdsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final void bindAdLine(AdditionalAdLine additionalAdLine) {
        Intrinsics.checkNotNullParameter(additionalAdLine, "additionalAdLine");
        BuyMoreAdsBinding binding = this.getBinding();
        String title;
        AdsPackageType adsPackageType = additionalAdLine.getItemType();
        // UP_PACKAGE puts the section name and the up-turn count into its title. Any other type
        // uses the push-top title with only the section name.
        switch (adsPackageType) {
            case UP_PACKAGE:
                title = this.getContext().getString(R.string.item_merchant_ads_buy_more_ads_title_up, additionalAdLine.getSectionName(), additionalAdLine.getUpTurnCount());
                break;
            default:
                title = this.getContext().getString(R.string.item_merchant_ads_buy_more_ads_title_push_top, new Object[]{additionalAdLine.getSectionName()});
                break;
        }
        binding.tvTitle.setText(title);
        // The price is formatted with formatCurrencyVndGerman.
        binding.tvPrice.setText(TextFormatUtils.formatCurrencyVndGerman(additionalAdLine.getPrice()));
    }
}
