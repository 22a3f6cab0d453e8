/*
 * A list row for orders whose dishes must be scanned out: the holder finds the scan button once,
 * and each bind wires it to the listener with this row's order, so the screen owning the listener
 * decides what opens.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;

/**
 * Shown when an order's dishes must be scanned out of the warehouse: its button opens the export
 * scan for the order.
 */
public final class AutoScanItem extends AdapterItem<AutoScanItem.ViewHolder> {
    public final OrderModel order;
    public final OrderSelectListener listener;

    public AutoScanItem(OrderModel order, OrderSelectListener listener) {
        this.order = order;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_auto_scan_layout, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // The click listener is set again on every bind, so a recycled holder reports the order of
        // the row it now shows.
        holder.scanButton.setOnClickListener(v -> listener.onOrderSelected(order));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View scanButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once when the holder is created, not on each bind.
            scanButton = itemView.findViewById(R.id.btn_auto_scan);
        }
    }
}
