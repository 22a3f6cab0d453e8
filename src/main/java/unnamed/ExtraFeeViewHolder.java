/*
 * RecyclerView holder for an extra-fee row that looks up its title, amount and note text views
 * once when constructed, so binding code can set them directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class ExtraFeeViewHolder extends RecyclerView.ViewHolder {
    public TextView extraFeeTitleView;
    public TextView extraFeeView;
    public TextView feeNoteView;

    public ExtraFeeViewHolder(View view) {
        super(view);
        this.extraFeeView = (TextView) view.findViewById(R.id.tv_extra_fee);
        this.extraFeeTitleView = (TextView) view.findViewById(R.id.tv_extra_fee_title);
        this.feeNoteView = (TextView) view.findViewById(R.id.tv_fee_note);
    }
}
