/*
 * Adapter row showing one count; it creates a ReviewRowHolder and fills it on bind.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The row that counts the dishes in the cart under review.
 */
public class ItemBadge extends AdapterItem<ReviewRowHolder> {
    public final int number;

    public ItemBadge(int number) {
        this.number = number;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        // A number of 3 is formatted into review_order_dish_count, and the other two show
        // arguments stay null.
        holder.show(ResourceUtils2.getFormattedString(R.string.review_order_dish_count, number), null, null);
    }
}
