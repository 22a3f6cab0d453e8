/*
 * Adapter item that shows one advertisement's status: createViewHolder inflates the
 * item_ads_status layout into a StatusViewHolder, and bindViewHolder hands the stored
 * advertisement and that holder's status text view to the shared AdsViewHelper.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class AdsStatusItem extends AdapterItem<StatusViewHolder> {
    public final AdvertisementModel ads;

    public AdsStatusItem(AdvertisementModel advertisementModel) {
        super();
        // The advertisement is required; a null argument throws here rather than failing later
        // during binding.
        Intrinsics.checkNotNullParameter(advertisementModel, "ads");
        this.ads = advertisementModel;
    }

    @Override
    public void bindViewHolder(StatusViewHolder holder) {
        // A null holder or a missing status view makes binding do nothing.
        if (holder != null) {
            TextViewEx statusText = holder.getStatusText();
            if (statusText != null) {
                AdsViewHelper.instance.bindStatus(this.ads, statusText);
            }
        }
    }

    @Override
    public StatusViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ads_status, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_ads_status, null)");
        return new StatusViewHolder(view);
    }

}
