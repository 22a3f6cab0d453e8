package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderStatus;

/**
 * The shipper state of an order not yet picked up: still looking for a shipper (ordered,
 * assigning) or the shipper is buying it (purchasing).
 */
public class AssignItem extends AdapterItem<OrderTextRowHolder> {
    public final Context context;
    public final OrderModel order;

    public AssignItem(Context context, OrderModel order) {
        this.context = context;
        this.order = order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new OrderTextRowHolder(LayoutInflater.from(context).inflate(R.layout.item_order_text_row, null));
    }

    @Override
    public void bindViewHolder(OrderTextRowHolder holder) {
        holder.text.setText(order.getStatus() == OrderStatus.PURCHASING ? R.string.order_shipper_purchasing : R.string.order_finding_shipper);
    }
}
