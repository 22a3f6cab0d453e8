package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The invoice list's note under its rows, saying that invoice details are added from the header.
 */
public final class EmptyFragmentHolder extends AdapterItem<ReviewRowHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        holder.show(ResourceUtils2.getString(R.string.invoice_list_empty), null, null);
    }
}
