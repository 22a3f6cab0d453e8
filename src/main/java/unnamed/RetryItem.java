package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The heading of the checkout's items, put back above them on each update of the cart.
 */
public final class RetryItem extends AdapterItem<ReviewRowHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        holder.show(ResourceUtils2.getString(R.string.item_review_order_dishes), null, null);
    }
}
