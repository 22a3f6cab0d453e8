package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The row shown where the checkout's data failed to load.
 */
public final class RetryItem extends AdapterItem<ReviewRowHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        holder.show(ResourceUtils2.getString(R.string.message_error_system), null, null);
    }
}
