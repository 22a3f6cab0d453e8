package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Tells the merchant that this is the customer's first order at the eatery.
 */
public class FirstOrderItem extends AdapterItem<OrderTextRowHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new OrderTextRowHolder(LayoutInflater.from(context).inflate(R.layout.item_order_text_row, null));
    }

    @Override
    public void bindViewHolder(OrderTextRowHolder holder) {
        holder.text.setText(R.string.order_first_time_eatery);
    }
}
