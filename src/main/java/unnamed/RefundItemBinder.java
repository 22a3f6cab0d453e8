/*
 * Binds an order's refund details into a list row. The interface names four binding steps, and
 * RefundItemHelper holds static bodies that take the binder as their first argument. The refund
 * section appears only for a cancelled order that has a non-zero refund transaction id and a
 * creation time. The tips button opens a message whose URL is built from the payment method.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.payment.payment_sdk.domain.entities.payments.refund.PaymentRefundInfo;

public interface RefundItemBinder {

    void bindRefundAmount(OrderModel orderModel, OrderViewHolder viewHolder);

    void bindRefundInfo(OrderModel orderModel, OrderViewHolder viewHolder);

    void bindRefundTipsClick(OrderModel orderModel, OrderViewHolder viewHolder, OrderView mView);

    void bindRefundStatus(OrderModel orderModel, OrderViewHolder viewHolder);

    final class RefundItemHelper {

        public static void bindRefundInfo(RefundItemBinder refundItemBinder,
                                          OrderModel orderModel,
                                          OrderViewHolder viewHolder) {
            // Dereferenced only after the id check, which has already returned when the refund
            // info is null.
            final PaymentRefundInfo paymentRefundInfo = orderModel.getPaymentRefundInfo();

            // Hide divider view
            ViewUtils.hideView(viewHolder.getRefundDivider());

            // The divider is hidden for every order; any status other than CANCEL also hides the
            // section.
            if (orderModel.getStatus() != OrderStatus.CANCEL) {
                ViewUtils.hideView(viewHolder.getRefundInfoView());
                return;
            }

            // A missing refund transaction id counts as 0
            PaymentRefundInfo refundInfo = orderModel.getPaymentRefundInfo();
            Object refundTransId = refundInfo == null ? null : refundInfo.getRefundTransId();
            // Example: missing refund info or a null id counts as 0 and hides the section, while
            // an id of 12345 passes on to the next check.
            boolean missingRefundTransId = Objects.equals(refundTransId == null ? 0 : refundTransId, 0);

            // Check have refunded detail
            if (missingRefundTransId) {
                // Hide refund information section
                ViewUtils.hideView(viewHolder.getRefundInfoView());
                return;
            }

            // Not show refunded information
            if (TextUtils.isEmpty(paymentRefundInfo.getCreatedAt())) {
                viewHolder.getRefundInfoView().setVisibility(View.GONE);
                return;
            }

            // Set explicitly because a recycled row may still be GONE from an earlier order.
            viewHolder.getRefundInfoView().setVisibility(View.VISIBLE);

            // Show Refunded Code info
            String refundCodeMessage = ResourceUtils2.getString(R.string.item_payment_refunded_code);
            // The code string takes the id as its format argument; the date line parses createdAt
            // with parseIsoMillis and prints hours and minutes, then day, month and year.
            viewHolder.getRefundCodeView().setText(
                    String.format(refundCodeMessage, paymentRefundInfo.getRefundTransId()));

            // Show Refunded Date info
            viewHolder.getRefundDateView().setText(ResourceUtils2.getFormattedString(R.string.item_payment_refunded_date,
                    DateUtils.formatWithPattern(DateUtils.parseIsoMillis(paymentRefundInfo.getCreatedAt()),
                            "HH:mm, dd/MM/yyyy")));
        }

        /**
         * Each bind replaces the button's listener, so a recycled row opens the tips for the order
         * bound to it last.
         */
        public static void bindRefundTipsClick(RefundItemBinder refundItemBinder,
                                               OrderModel orderModel,
                                               OrderViewHolder viewHolder,
                                               OrderView mView) {
            // Set click listener
            viewHolder.getRefundTipsButton().setOnClickListener(v -> showRefundTips(orderModel, mView));
        }

        public static void showRefundTips(final OrderModel orderModel,
                                          final OrderView mView) {
            // The payment method's string form is appended as the paymentMethod query value.
            String refundTipsUrl =
                    "https://merchant.example/orders/refund-tips?paymentMethod=" + orderModel.getPaymentMethod();
            mView.showMessage(ResourceUtils2.getString(R.string.item_payment_refunded_detail), refundTipsUrl);
        }

        public static double getRefundedAmount(RefundItemBinder refundItemBinder,
                                               OrderModel receiver) {
            // An order that needs no refund, or one with null partial refund info, gives 0.
            if (!receiver.isRequireRefund()) {
                return 0;
            }

            return receiver.getPartialPaymentRefundInfo() == null ?
                    0 :
                    receiver.getPartialPaymentRefundInfo().getTotalRefunded();
        }
    }
}
