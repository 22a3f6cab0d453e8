/*
 * Shows one supply order as a recycler row. createViewHolder inflates the row layout into a
 * SupplyOrderViewHolder2, and bindViewHolder fills that holder from the order given to the
 * constructor: its code, its creation time, and a status label with a matching color.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;

public class OrderSupplyAdapter extends AdapterItem<SupplyOrderViewHolder2> {


    public OrderModel order;

    public OrderSupplyAdapter(OrderModel order, Context context) {
        this.order = order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Each call inflates a new row view from the layout, with no parent view, and wraps it in
        // a new holder.
        return new SupplyOrderViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_lo_supply_order_detail_status_layout, null));
    }

    @Override
    public void bindViewHolder(SupplyOrderViewHolder2 viewHolder) {
        viewHolder.supplyOrderCode.setText("#" + order.getCode());
        // The creation time is an ISO string. It is parsed to milliseconds and then formatted as
        // hour:minute, then day/month/year.
        String createdAt = DateUtils.formatMillis(DateUtils.parseIsoMillis(order.getCreatedAt()), "HH:mm, dd/MM/yyyy");
        viewHolder.supplyOrderCreatedAt.setText(createdAt);

        // An empty label and color 0 are kept for any status that no case below matches. Color 0
        // is a fully transparent ARGB value, so such a label shows nothing.
        String status = "";
        int colorText = 0;
        // This is a switch on an enum, so a null status throws NullPointerException before any
        // label is set.
        switch (order.getStatus()) {
            // ORDERED and ASSIGNING show the same label and color. PURCHASING and DELIVERYING
            // below also share one pair.
            case ORDERED:
            case ASSIGNING:
                status = ResourceUtils2.getString(R.string.item_lo_supply_assigned);
                colorText = ResourceUtils2.getColor(R.color.orange_f5);
                break;
            case PURCHASING:
            case DELIVERYING:
                status = ResourceUtils2.getString(R.string.item_lo_supply_deliverying);
                colorText = ResourceUtils2.getColor(R.color.blue_08);
                break;
            case DONE:
                status = ResourceUtils2.getString(R.string.item_lo_supply_ordered);
                colorText = ResourceUtils2.getColor(R.color.green_7e);
                break;
            case PRE_ORDER:
                status = ResourceUtils2.getString(R.string.item_lo_supply_pre_order);
                colorText = ResourceUtils2.getColor(R.color.orange_f5);
                break;
            case CANCEL:
                status = ResourceUtils2.getString(R.string.item_lo_supply_cancel);
                colorText = ResourceUtils2.getColor(R.color.red_eo);
                break;
            default:
                break;
        }
        viewHolder.supplyOrderStatus.setText(status);
        viewHolder.supplyOrderStatus.setTextColor(colorText);
    }

}
