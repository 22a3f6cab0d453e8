package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The row offering to add more of the supplier's items to the order; a tap opens the add-more
 * screen.
 */
public final class CountdownItem extends AdapterItem<ReviewRowHolder> {
    public final Runnable onAddMore;

    public CountdownItem(Runnable onAddMore) {
        this.onAddMore = onAddMore;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        holder.show(null, null, ResourceUtils2.getString(R.string.review_order_add_more));
        holder.actionText.setOnClickListener(v -> onAddMore.run());
    }
}
