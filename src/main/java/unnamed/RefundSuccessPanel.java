package unnamed;

import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PartialPaymentRefundInfo;

/**
 * A refunded order: the row says so and shows what came back (the partial refund's total when
 * there is one, else what the order cost).
 */
public final class RefundSuccessPanel implements RefundPanel {
    @Override
    public void bindRefundInfo(OrderModel order, RefundViewHolder holder) {
        holder.itemView.setVisibility(View.VISIBLE);
        holder.infoText.setText(R.string.refund_success_info);
    }

    @Override
    public void bindRefundTipsClick(OrderModel order, RefundViewHolder holder) {
        holder.tipsText.setOnClickListener(null);
    }

    @Override
    public void bindRefundAmount(OrderModel order, RefundViewHolder holder) {
        PartialPaymentRefundInfo info = order.getPartialPaymentRefundInfo();
        double amount = info != null && info.getTotalRefunded() > 0 ? info.getTotalRefunded() : order.getTotalUserFee();
        holder.amountText.setText(CurrencyFormatter.formatNumber(amount) + " " + ResourceUtils2.getString(R.string.general_currency));
    }

    @Override
    public void showRefundTips(OrderModel order, RefundViewHolder holder, OrderView2 view) {
        holder.tipsText.setVisibility(View.GONE);
    }
}
