/*
 * Binds a shipper row. The name comes from the order and is left blank when the order has no
 * shipper, and then the subclass's bind fills in the action view. The holder is inflated once and
 * bindViewHolder runs on every binding, so whatever bind sets on the action view is what a reused
 * holder keeps.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;

/**
 * The row of an order's shipper: the shipper's name and one action button, which a subclass sets
 * up in bind (ShipperInfoRow: call or rate the shipper).
 */
public abstract class OrderActionRow extends AdapterItem<OrderActionRow.ViewHolder> {
    public final OrderModel order;
    public final OrderListener2 listener;

    public OrderActionRow(OrderModel order, OrderListener2 listener) {
        this.order = order;
        this.listener = listener;
    }

    /**
     * Called on every binding, after the name is set, with the holder's action view for the
     * subclass to fill.
     */
    public abstract void bind(TextView actionView);

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_shipper_layout, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // A null shipper shows an empty name instead of calling getName on null.
        holder.nameView.setText(order.getShipper() == null ? "" : order.getShipper().getName());
        bind(holder.actionView);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView actionView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_shipper_name);
            actionView = itemView.findViewById(R.id.tv_shipper_action);
        }
    }
}
