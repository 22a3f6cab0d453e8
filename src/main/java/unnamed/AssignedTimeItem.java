/*
 * Shows the time an order was assigned as one text row: the ISO timestamp is turned into hours and
 * minutes and placed inside the order_assigned_at string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The time the order was assigned to the eatery (an ISO time, shown as hours and minutes).
 */
public class AssignedTimeItem extends AdapterItem<OrderTextRowHolder> {
    public final String assignedAt;

    public AssignedTimeItem(String assignedAt) {
        this.assignedAt = assignedAt;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new OrderTextRowHolder(LayoutInflater.from(context).inflate(R.layout.item_order_text_row, null));
    }

    @Override
    public void bindViewHolder(OrderTextRowHolder holder) {
        // A null assignedAt fills the string with an empty time. Otherwise the ISO text is parsed
        // to milliseconds and formatted with HH:mm, a 24-hour value such as 14:30.
        String time = assignedAt == null ? "" : DateUtils.formatMillis(DateUtils.parseIsoMillis(assignedAt), "HH:mm");
        holder.text.setText(ResourceUtils2.getFormattedString(R.string.order_assigned_at, time));
    }
}
