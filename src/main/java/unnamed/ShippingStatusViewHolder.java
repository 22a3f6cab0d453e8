/*
 * Holds the status and order-code text views of a shipping-status row, found by id once in the
 * constructor; the getters return those same instances.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_merchant.R;

/**
 * Row holder of item_shipping_status: looks up the views its item binds.
 */
public final class ShippingStatusViewHolder extends RecyclerView.ViewHolder {
    public final TextView statusView;
    public final TextView orderCodeView;

    public ShippingStatusViewHolder(View itemView) {
        super(itemView);
        statusView = (TextView) itemView.findViewById(R.id.tv_status);
        orderCodeView = (TextView) itemView.findViewById(R.id.tv_order_code);
    }

    public final TextView getStatusView() {
        return statusView;
    }

    public final TextView getOrderCodeView() {
        return orderCodeView;
    }
}
