/*
 * Shows one line, the localized order-code label followed directly by the code, in the shared
 * review row holder.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The rated order's code, at the top of the rating screen.
 */
public final class OrderCodeItem extends AdapterItem<ReviewRowHolder> {
    public final String orderCode;

    public OrderCodeItem(String orderCode) {
        this.orderCode = orderCode;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        // The code is appended with no separator, and null is passed for show's other two values.
        holder.show(ResourceUtils2.getString(R.string.item_code_order) + orderCode, null, null);
    }
}
