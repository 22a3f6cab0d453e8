/*
 * Binds an order's money row: the total, the commission and the merchant's share, each formatted
 * by CurrencyFormatter and placed in the order_money string. The commission label comes from
 * getCommissionLabel, which a subclass can override because the class is not final. A tap on the
 * help view only calls listener.onAction and leaves the explanation to the listener.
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
 * An order's money: its total, the commission under its label (getCommissionLabel) and what the
 * merchant receives. The help mark asks the screen to explain (OnActionListener).
 */
public class OrderActionsItem extends AdapterItem<OrderActionsItem.ViewHolder> {
    public final OrderModel orderModel;
    public final OnActionListener listener;

    public OrderActionsItem(OrderModel orderModel, OnActionListener listener) {
        this.orderModel = orderModel;
        this.listener = listener;
    }

    /**
     * Overridable so that a subclass can show another label; by default it is the plain commission
     * string.
     */
    public String getCommissionLabel() {
        return ResourceUtils2.getString(R.string.order_commission);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_price_layout, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.totalView.setText(ResourceUtils2.getFormattedString(R.string.order_money, CurrencyFormatter.formatNumber(orderModel.getTotal())));
        holder.commissionLabelView.setText(getCommissionLabel());
        holder.commissionView.setText(ResourceUtils2.getFormattedString(R.string.order_money, CurrencyFormatter.formatNumber(orderModel.getTotalCommissionValue())));
        // The received amount is computed here, not read from the order. A total of 100000 and a
        // commission of 20000 show 80000 before formatting.
        holder.receiveView.setText(ResourceUtils2.getFormattedString(R.string.order_money,
                CurrencyFormatter.formatNumber(orderModel.getTotal() - orderModel.getTotalCommissionValue())));
        // A new click handler is set on every binding, so a reused holder calls this item's
        // listener and not the one of a row it showed before.
        holder.helpView.setOnClickListener(v -> listener.onAction());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView totalView;
        public final TextView commissionLabelView;
        public final TextView commissionView;
        public final TextView receiveView;
        public final View helpView;

        public ViewHolder(View itemView) {
            super(itemView);
            totalView = itemView.findViewById(R.id.tv_order_total);
            commissionLabelView = itemView.findViewById(R.id.tv_commission_label);
            commissionView = itemView.findViewById(R.id.tv_commission);
            receiveView = itemView.findViewById(R.id.tv_merchant_receive);
            helpView = itemView.findViewById(R.id.iv_commission_help);
        }
    }
}
