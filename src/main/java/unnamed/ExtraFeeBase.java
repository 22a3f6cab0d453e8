package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * One fee row of an order (extra fee, discount): a title on the left and an amount on the right.
 * Subclasses fill the two texts.
 */
public abstract class ExtraFeeBase extends AdapterItem<ExtraFeeViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ExtraFeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extra_fee_layout, null));
    }
}
