/*
 * Binding looks up the range text and shows a pick prompt when no start time is set, otherwise the
 * formatted start and end. It also wires the stored action to any tap on the row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * The ads' running dates on the purchase screen (start to end); a tap asks for other dates.
 */
public final class AdsDateItem extends AdapterItem<BasicViewHolder> {
    public final AdvertisementModel ads;
    public final Function0<Unit> onClick;

    public AdsDateItem(AdvertisementModel ads, Function0<Unit> onClick) {
        this.ads = ads;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BasicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ads_date, null));
    }

    @Override
    public void bindViewHolder(BasicViewHolder holder) {
        // Looked up on every bind, as BasicViewHolder is given no references to the row's views.
        TextView range = holder.itemView.findViewById(R.id.tvAdsDateRange);
        // No start yet: the row only invites a pick.
        if (ads.getStartTime() == null || ads.getStartTime().isEmpty()) {
            range.setText(R.string.ads_date_pick);
        } else {
            // A missing end still shows the range: only a start gives the formatted start followed
            // by " - " and nothing after.
            String end = ads.getEndTime() != null ? DateUtils.formatDateOnly(ads.getEndTime()) : "";
            range.setText(DateUtils.formatDateOnly(ads.getStartTime()) + " - " + end);
        }
        // Set again on every bind, so a recycled row runs this item's action and not the one it
        // showed before.
        holder.itemView.setOnClickListener(v -> onClick.invoke());
    }
}
