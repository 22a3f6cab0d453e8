/*
 * Renders one advertisement package as a RecyclerView row. createViewHolder inflates the single-ad
 * layout into an OrderItemViewHolder, and bindViewHolder fills it from the AdvertisementModel
 * through the AdsViewBinder singleton. Binding runs in a fixed order: bindVisibility first shows
 * or hides the header, price and due-date views and attaches the buy-more listener. bindAdsData
 * then writes the fields shared by every ad, followed by the fields of its package type. Both
 * fields are checked non-null at construction and never reassigned.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import kotlin.jvm.internal.Intrinsics;

public final class AdsItem extends AdapterItem<OrderItemViewHolder> {
    public final AdvertisementModel ads;
    public final AdsBuyMoreListener listener;

    public AdsItem(AdvertisementModel ads, AdsBuyMoreListener listener) {
        super();
        Intrinsics.checkNotNullParameter(ads, "ads");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.ads = ads;
        this.listener = listener;
    }

    @Override public RecyclerView.ViewHolder createViewHolder(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_merchant_ads_single_item, null);
        Intrinsics.checkNotNullExpressionValue(root, "from(context).inflate(R.layout.item_merchant_ads_single_item, null)");
        return new OrderItemViewHolder(root);
    }

    @Override public void bindViewHolder(OrderItemViewHolder vh) {
        // Visibility comes first, so for an UP_PACKAGE ad the title and price binders still run
        // but write into views that are already GONE.
        bindVisibility(vh);
        bindAdsData(vh);
    }

    public final void bindAdsData(OrderItemViewHolder vh) {
        if (vh != null) {
            AdsViewBinder.INSTANCE.bindTitle(ads, vh);
            AdsViewBinder.INSTANCE.bindPrice(ads, vh);
            AdsViewBinder.INSTANCE.bindDates(ads, vh);
            AdsViewBinder.INSTANCE.bindStatus(ads, vh, true);
            AdsViewBinder.INSTANCE.bindPaymentMethod(ads, vh, true);
            AdsViewBinder.INSTANCE.bindAdditionalAdPackages(ads, vh);

            // The binders above run for every ad, and exactly one extra binder runs per listed
            // package type; a null type or an unlisted type adds nothing.
            AdsPackageType type = ads.getItemType();
            if (type!=null) switch (type) {
                case UP_PACKAGE:
                    // Only UP_PACKAGE ads get a total price, and it is taken from
                    // getTotalUserFee().
                    AdsViewBinder.INSTANCE.bindTotalPrice(ads, ads.getTotalUserFee(), vh);
                    break;
                case DISH:
                    AdsViewBinder.INSTANCE.bindDish(ads, vh);
                    break;
                case ANNOUNCEMENT:
                    AdsViewBinder.INSTANCE.bindAnnouncement(ads, vh);
                    break;
                case EATERY:
                    AdsViewBinder.INSTANCE.bindAdditionalCategories(ads, vh);
                    break;
                case EATERY_KEYWORD:
                    AdsViewBinder.INSTANCE.bindKeywords(ads, vh);
                    break;
                case PROMOTED_EATERY:
                    AdsViewBinder.INSTANCE.bindPromotion(ads, vh);
                    break;
            }
        }
    }

    public final void bindVisibility(OrderItemViewHolder vh) {
        if (vh != null) {
            // Each branch sets all six views explicitly, because a holder reused from an ad of
            // another type would otherwise keep its earlier visibility; only the due title is
            // null-checked.
            if (ads.getItemType() == AdsPackageType.UP_PACKAGE) {
                vh.getTitleDetailsView().setVisibility(View.GONE);
                vh.getTitleView().setVisibility(View.GONE);
                vh.getPriceView().setVisibility(View.GONE);
                vh.getBottomLineView().setVisibility(View.GONE);
                TextView dueTitleView = vh.getDueTitleView();
                if (dueTitleView != null) dueTitleView.setVisibility(View.GONE);
                vh.getDueContentView().setVisibility(View.GONE);
            } else {
                vh.getTitleDetailsView().setVisibility(View.VISIBLE);
                vh.getTitleView().setVisibility(View.VISIBLE);
                vh.getPriceView().setVisibility(View.VISIBLE);
                vh.getBottomLineView().setVisibility(View.VISIBLE);
                TextView dueTitleView = vh.getDueTitleView();
                if (dueTitleView != null) dueTitleView.setVisibility(View.VISIBLE);
                vh.getDueContentView().setVisibility(View.VISIBLE);
            }
            // The see-details view is hidden and the buy-more listener attached on every bind,
            // whatever the package type.
            vh.getSeeDetailsView().setVisibility(View.GONE);
            AdsViewBinder.INSTANCE.bindBuyMoreListener(ads, vh, listener);
        }
    }
}
