/*
 * Adapts one advertisement into a list row. createViewHolder inflates the single-ad layout into an
 * OrderItemViewHolder, and bindViewHolder hands each part of the row to the shared AdsViewBinder
 * in a fixed sequence. The constructor rejects a null ad or listener, so only the holder can be
 * null at bind time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import kotlin.jvm.internal.Intrinsics;

public final class SingleAdsAdapter extends AdapterItem<OrderItemViewHolder> {
    public final AdvertisementModel ads;
    public final AdsActionListener listener;
    /**
     * Row index given at construction and passed to the click bindings, so listener callbacks can
     * tell which row was used.
     */
    public final int position;

    public SingleAdsAdapter(int position, AdvertisementModel advertisementModel, AdsActionListener adsActionListener) {
        Intrinsics.checkNotNullParameter(advertisementModel, "ads");
        Intrinsics.checkNotNullParameter(adsActionListener, "listener");
        this.position = position;
        this.ads = advertisementModel;
        this.listener = adsActionListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_merchant_ads_single_item, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_merchant_ads_single_item, null)");
        return new OrderItemViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(OrderItemViewHolder orderItemViewHolder) {
        // A null holder skips every binder call, so nothing is bound partially.
        if (orderItemViewHolder != null) {
            AdsViewBinder adsViewBinder = AdsViewBinder.INSTANCE;
            adsViewBinder.bindTitle(ads, orderItemViewHolder);
            adsViewBinder.bindPrice(ads, orderItemViewHolder);
            adsViewBinder.bindDates(ads, orderItemViewHolder);
            // In the list the status shows and the payment line has no divider (AdsItem, the
            // detail row, passes true to both).
            adsViewBinder.bindStatus(ads, orderItemViewHolder, false);
            adsViewBinder.bindAdditionalCategoriesVisibilityHelper(orderItemViewHolder);
            // Receives the position stored at construction, not the holder's current adapter
            // position.
            adsViewBinder.bindClickListeners(ads, orderItemViewHolder, position, listener);
            adsViewBinder.bindAdditionalCategoriesVisibility(ads, orderItemViewHolder);
            adsViewBinder.bindPaymentMethod(ads, orderItemViewHolder, false);
        }
    }
}
