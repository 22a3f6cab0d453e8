/*
 * Reuses the fee-row layout as a section title: only the title text is filled, the amount is
 * blanked and the note is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Title over the extra fee rows (ExtraFeeBase) of a LoSupply order.
 */
public class ExtraFeeHeaderItem extends AdapterItem<ExtraFeeViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ExtraFeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extra_fee_layout, null));
    }

    @Override
    public void bindViewHolder(ExtraFeeViewHolder holder) {
        holder.extraFeeTitleView.setText(ResourceUtils2.getString(R.string.item_extra_fee_header));
        // Cleared and hidden explicitly, since a recycled holder may still carry a fee row's
        // amount or note.
        holder.extraFeeView.setText("");
        holder.feeNoteView.setVisibility(View.GONE);
    }
}
