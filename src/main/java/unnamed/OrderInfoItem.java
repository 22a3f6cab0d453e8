/*
 * List item that shows one order's code, time and status badge, and a cancel reason when the order
 * is cancelled. Binding reads the order model and writes straight into the order-history holder's
 * views with nothing cached between binds. Each branch sets every view it touches, so a recycled
 * holder never keeps an earlier order's state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderStatus;

public class OrderInfoItem extends AdapterItem<OrderHistoryViewHolder> {

    public OrderModel order;

    public OrderInfoItem(OrderModel order) {
        this.order = order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The layout is inflated without a parent, so the root's layout params from the XML are
        // not applied.
        return new OrderHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_info_layout, null));
    }

    @Override
    public void bindViewHolder(OrderHistoryViewHolder vh) {
        vh.codeText.setText("#" + order.getCode());
        String date;
        // The assignment time is preferred, and the creation time is shown only when no assignment
        // time exists.
        if (order.getAssignedAt() != null) {
            date = DateUtils.formatMillis(DateUtils.parseIsoMillis(order.getAssignedAt()), "HH:mm dd/MM/yyyy");
        } else {
            date = DateUtils.formatMillis(DateUtils.parseIsoMillis(order.getCreatedAt()), "HH:mm dd/MM/yyyy");
        }
        vh.timeText.setText(date);
        // Grey with the waiting-for-shipper label is the default. A successful order switches to
        // green and the completed label, while a cancelled one keeps grey but takes the cancel
        // label. Success is checked first, so an order reporting both shows as completed.
        int backgroundColor = ResourceUtils2.getColor(R.color.gray_9b);
        String status = ResourceUtils2.getString(R.string.general_orderStatus_waitShipper);
        if (order.isOrderSuccess()) {
            backgroundColor = ResourceUtils2.getColor(R.color.green_7e);
            status = ResourceUtils2.getString(R.string.general_orderStatus_complated);
        } else if (order.getStatus() == OrderStatus.CANCEL) {
            status = ResourceUtils2.getString(R.string.general_orderStatus__cancel);
        }
        vh.statusText.setText(status);
        vh.statusText.setBackgroundColor(backgroundColor);
        if (order.getStatus() == OrderStatus.CANCEL) {
            vh.cancelContainer.setVisibility(View.VISIBLE);
            // Both cancel texts are cleared first, so a recycled holder shows nothing when the
            // note is null or lacks a separator.
            vh.cancelLabelText.setText("");
            vh.cancelContentText.setText("");
            String cancelNote = order.getCancelNote();
            if (cancelNote != null) {
                // The note is split on a literal "|". For example, "Closed|Out of stock" sets the
                // label to "Closed" and the content to "Out of stock". "Closed|" leaves a single
                // part because trailing empties are dropped, so both texts stay empty.
                if (splitCancelNote(cancelNote) != null && splitCancelNote(cancelNote).length > 1) {
                    vh.cancelLabelText.setText(splitCancelNote(cancelNote)[0]);
                    vh.cancelContentText.setText(splitCancelNote(cancelNote)[1]);
                }
            }
        } else {
            vh.cancelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The pipe is escaped because split takes a regular expression, where a bare "|" would match
     * the empty string.
     */
    public String[] splitCancelNote(String cancelNote) {
        return cancelNote.split("\\|");
    }

}
