package unnamed;

import lozi.loship_merchant.models.OrderModel;

/**
 * How an order's refund row shows: the refund state, the amount, and the link to the refund rules.
 */
public interface RefundPanel {
    void bindRefundInfo(OrderModel order, RefundViewHolder holder);

    void bindRefundTipsClick(OrderModel order, RefundViewHolder holder);

    void bindRefundAmount(OrderModel order, RefundViewHolder holder);

    void showRefundTips(OrderModel order, RefundViewHolder holder, OrderView2 view);
}
