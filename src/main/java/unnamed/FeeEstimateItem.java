/*
 * Builds the checkout's shipping row on the shared review row. The title always carries the
 * distance passed in. The value is the formatted shipping fee or, without an estimate, an
 * "unknown" notice, and the row's third slot stays null.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EstimateOrderFee;

/**
 * The shipping fee row of the checkout: the estimated fee and the distance, or a notice while
 * there is no estimate.
 */
public final class FeeEstimateItem extends AdapterItem<ReviewRowHolder> {
    public final EstimateOrderFee fee;
    public final boolean hasFee;
    public final double distance;
    public final boolean isSupportCompanion;

    public FeeEstimateItem(EstimateOrderFee fee, boolean hasFee, double distance, boolean isSupportCompanion) {
        this.fee = fee;
        this.hasFee = hasFee;
        this.distance = distance;
        this.isSupportCompanion = isSupportCompanion;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        String title = ResourceUtils2.getString(R.string.item_estimate_shipping_fee, distance);
        // Both checks are needed: hasFee alone would not stop a null fee from being dereferenced.
        // A null fee shows the notice even when hasFee is true.
        if (hasFee && fee != null) {
            holder.show(title, CurrencyFormatter.formatNumber(fee.getShippingFee()) + " " + ResourceUtils2.getString(R.string.general_currency), null);
        } else {
            holder.show(title, ResourceUtils2.getString(R.string.review_order_shipping_fee_unknown), null);
        }
    }
}
