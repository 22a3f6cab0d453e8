/*
 * Shows a fee-difference row on the shared fee layout. The difference is the amount, and the note
 * names the first-paid and new totals. All three values come from the caller and nothing is
 * derived here, so the caller keeps the difference consistent with the two totals.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Why a paid LoSupply order costs more than first paid: the new total, the total paid first and
 * the difference still owed.
 */
public class FeeBreakdownItem extends AdapterItem<ExtraFeeViewHolder> {
    public final double orderFee;
    public final double firstFee;
    public final double difference;

    public FeeBreakdownItem(double orderFee, double firstFee, double difference) {
        this.orderFee = orderFee;
        this.firstFee = firstFee;
        this.difference = difference;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ExtraFeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extra_fee_layout, null));
    }

    @Override
    public void bindViewHolder(ExtraFeeViewHolder holder) {
        String currency = " " + ResourceUtils2.getString(R.string.general_currency);
        holder.extraFeeTitleView.setText(ResourceUtils2.getString(R.string.item_fee_breakdown_difference));
        holder.extraFeeView.setText(CurrencyFormatter.formatNumber(difference) + currency);
        holder.feeNoteView.setVisibility(View.VISIBLE);
        // The note string takes firstFee before orderFee, each already formatted with the
        // currency; swapping the arguments would swap the two figures in the text.
        holder.feeNoteView.setText(ResourceUtils2.getString(R.string.item_fee_breakdown_note,
                CurrencyFormatter.formatNumber(firstFee) + currency, CurrencyFormatter.formatNumber(orderFee) + currency));
    }
}
