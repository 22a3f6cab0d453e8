/*
 * Binds one compact order row. The new badge and the checked icon are hidden, the code is shown,
 * and the creation time is parsed from its ISO string and formatted again. Tapping the row passes
 * the order to openOrderDetail.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;

/**
 * One order of the Manage tab's order list: its code and the time it was placed; a tap opens it.
 */
public final class OrderItem extends AdapterItem<CodeItemViewHolder> {
    public final OrderModel order;
    public final OrderItemListener listener;

    public OrderItem(OrderModel order, OrderItemListener listener) {
        this.order = order;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new CodeItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_compact_order_layout, null));
    }

    @Override
    public void bindViewHolder(CodeItemViewHolder holder) {
        // Both are hidden on every binding, so a reused holder never keeps them visible.
        holder.newBadge.setVisibility(View.GONE);
        holder.checkedIcon.setVisibility(View.GONE);
        holder.codeText.setText(order.getCode());
        // The pattern puts the hour and minute before the day, month and four-digit year.
        holder.timeText.setText(DateUtils.formatMillis(DateUtils.parseIsoMillis(order.getCreatedAt()), "HH:mm dd/MM/yyyy"));
        holder.itemView.setOnClickListener(view -> listener.openOrderDetail(order));
    }
}
