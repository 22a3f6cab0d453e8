package unnamed;

import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;

/**
 * An order with nothing refunded: the row shows only while the order awaits a refund, with the
 * link to the refund rules; otherwise it is hidden.
 */
public final class RefundDefaultPanel implements RefundPanel {
    @Override
    public void bindRefundInfo(OrderModel order, RefundViewHolder holder) {
        holder.itemView.setVisibility(order.isRequireRefund() ? View.VISIBLE : View.GONE);
        holder.infoText.setText(R.string.refund_pending_info);
    }

    @Override
    public void bindRefundTipsClick(OrderModel order, RefundViewHolder holder) {
        holder.tipsText.setOnClickListener(null);
    }

    @Override
    public void bindRefundAmount(OrderModel order, RefundViewHolder holder) {
        holder.amountText.setText(CurrencyFormatter.formatNumber(order.getTotalUserFee()) + " " + ResourceUtils2.getString(R.string.general_currency));
    }

    @Override
    public void showRefundTips(OrderModel order, RefundViewHolder holder, OrderView2 view) {
        holder.tipsText.setVisibility(View.VISIBLE);
        holder.tipsText.setOnClickListener(v -> view.showMessage(ResourceUtils2.getString(R.string.refund_tips_title), REFUND_RULES_URL));
    }

    /** The refund rules page the link opens. */
    public static final String REFUND_RULES_URL = "https://partner.example/doi-tac/hoan-tien/";
}
