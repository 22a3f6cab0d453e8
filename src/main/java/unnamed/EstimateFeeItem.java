/*
 * Fills the shared fee-row layout with a LoSupply order's shipping figures. The title carries the
 * distance and the amount is the actual shipping fee with the currency word appended. A note line
 * with the tax appears only when the order uses a VAT invoice.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EstimateOrderFee;

/**
 * Shipping row of a LoSupply order: the distance, the shipping fee charged and, with a VAT
 * invoice, the tax.
 */
public class EstimateFeeItem extends AdapterItem<ExtraFeeViewHolder> {
    /**
     * Its fields are read on every bind, so the row shows the fee values as they are at bind time.
     */
    public final EstimateOrderFee fee;

    public EstimateFeeItem(EstimateOrderFee fee) {
        this.fee = fee;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ExtraFeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extra_fee_layout, null));
    }

    @Override
    public void bindViewHolder(ExtraFeeViewHolder holder) {
        holder.extraFeeTitleView.setText(ResourceUtils2.getString(R.string.item_estimate_shipping_fee, fee.getDistance()));
        holder.extraFeeView.setText(CurrencyFormatter.formatNumber(fee.getActualShippingFee()) + " "
                + ResourceUtils2.getString(R.string.general_currency));
        // The other branch hides the note again, because a recycled holder may still show the tax
        // of an earlier row.
        if (fee.isUsingInvoice()) {
            holder.feeNoteView.setVisibility(View.VISIBLE);
            holder.feeNoteView.setText(ResourceUtils2.getString(R.string.item_estimate_tax,
                    CurrencyFormatter.formatNumber(fee.getTaxValue()) + " " + ResourceUtils2.getString(R.string.general_currency)));
        } else {
            holder.feeNoteView.setVisibility(View.GONE);
        }
    }
}
