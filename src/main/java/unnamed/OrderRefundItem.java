/*
 * List row that shows refund details for an order, inflated from
 * info_payment_refund_success_layout into a RefundViewHolder. Binding picks a success panel or a
 * default panel from the order's state and runs the panel's four bind steps in a fixed order,
 * passing the owning view for the tips step.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PartialPaymentRefundInfo;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.ship.model.PaymentStatus;

public final class OrderRefundItem extends AdapterItem<RefundViewHolder> {
    public final OrderModel order;
    public final OrderView2 viewFragment;

    public OrderRefundItem(OrderModel mOrder, OrderView2 mViewFragment) {
        this.order = mOrder;
        this.viewFragment = mViewFragment;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View renderView = LayoutInflater.from(context).inflate(R.layout.info_payment_refund_success_layout, null);
        return new RefundViewHolder(renderView);
    }

    @Override
    public void bindViewHolder(RefundViewHolder viewHolder) {
        RefundPanel panel = null;
        boolean requiresRefund = false;
        // Whether a refund is required is taken into account only for DONE or CANCEL orders; in
        // every other status it stays false.
        if (order.getStatus() == OrderStatus.DONE || order.getStatus() == OrderStatus.CANCEL) {
            requiresRefund = order.isRequireRefund();
        }
        if (requiresRefund) {
            PartialPaymentRefundInfo info = order.getPartialPaymentRefundInfo();
            // A missing refund info counts as 0, so the success panel needs an amount above zero;
            // a required refund with 0 refunded falls back to the default panel.
            if ((info == null ? 0.0d : info.getTotalRefunded()) > 0.0d) {
                panel = new RefundSuccessPanel();
            }
        } else if (order.getStatus() == OrderStatus.CANCEL && order.getPaymentStatus() == PaymentStatus.REFUNDED) {
            panel = new RefundSuccessPanel();
        }
        if (panel == null) {
            // Every case not chosen above gets the default panel.
            panel = new RefundDefaultPanel();
        }
        panel.bindRefundInfo(order, viewHolder);
        panel.bindRefundTipsClick(order, viewHolder);
        panel.bindRefundAmount(order, viewHolder);
        panel.showRefundTips(order, viewHolder, viewFragment);
    }
}
