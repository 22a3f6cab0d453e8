/*
 * Binds one order to a compact list row that shows its code, assigned time and ready state, and
 * reports taps on the row. The row is drawn selected when an order in the shared selected list has
 * the same id. Tapping a row that was not selected at bind time passes the order and its adapter
 * position to the listener. This class never changes that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;

public final class CompactOrderItem extends AdapterItem<CodeItemViewHolder> {

    public OrderModel order;
    public List<OrderModel> selectedOrders;
    public OrderViewContract listener;

    public CompactOrderItem(OrderModel mOrder, List<OrderModel> mOrderSelected, OrderViewContract mListener) {
        this.order = mOrder;
        this.selectedOrders = mOrderSelected;
        this.listener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the list attaches the row later.
        return new CodeItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_compact_order_layout, null));
    }

    public final OrderViewContract getListener() {
        return this.listener;
    }

    public final OrderModel getOrder() {
        return this.order;
    }

    @Override
    public void bindViewHolder(CodeItemViewHolder codeItemViewHolder) {
        boolean isSelected;
        List<OrderModel> list = this.selectedOrders;
        // An empty list gives false without iterating; otherwise the first order with an equal id
        // stops the scan with true.
        if (list instanceof Collection && list.isEmpty()) {
            isSelected = false;
        } else {
            Iterator<OrderModel> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    isSelected = false;
                    break;
                }
                boolean sameId = getOrder().getId() == it.next().getId();
                if (sameId) {
                    isSelected = sameId;
                    break;
                }
            }
        }
        if (codeItemViewHolder != null) {
            codeItemViewHolder.itemView.setSelected(isSelected);
            // A ready order shows the check icon and hides the new badge.
            codeItemViewHolder.newBadge.setVisibility(getOrder().isReadyToPickup() ? View.GONE : View.VISIBLE);
            codeItemViewHolder.checkedIcon.setVisibility(getOrder().isReadyToPickup() ? View.VISIBLE : View.GONE);

            codeItemViewHolder.codeText.setText(getOrder().getCode());
            // assignedAt is parsed as an ISO timestamp and shown as 24-hour time, for example
            // 14:05.
            String formatMillis = DateUtils.formatMillis(DateUtils.parseIsoMillis(getOrder().getAssignedAt()), "HH:mm");
            codeItemViewHolder.timeText.setText(formatMillis);
            // Captured at bind time, so taps read the state from the last bind even after the view
            // has been marked selected.
            final boolean wasSelected = isSelected;
            codeItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CompactOrderItem.onItemClick(wasSelected, CompactOrderItem.this, codeItemViewHolder, view);
                }
            });
        }
    }

    /**
     * Taps on rows that were selected at bind time do nothing.
     */
    public static final void onItemClick(boolean isSelected, CompactOrderItem compactOrderItem, CodeItemViewHolder codeItemViewHolder, View view) {
        if (isSelected) {
            return;
        }
        compactOrderItem.getListener().onOrderSelected(compactOrderItem.getOrder(), codeItemViewHolder.getAdapterPosition());
        // Highlights the row at once, without waiting for a rebind.
        codeItemViewHolder.itemView.setSelected(true);
    }
}
