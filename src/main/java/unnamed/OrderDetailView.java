/*
 * Callbacks that a presenter calls on an order detail screen. They cover loading, empty and error
 * states, messages and toasts, refreshing, and showing an order or a single line. They also list
 * an order's reports, with a flag saying whether the reports are enabled.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.order.OrderReport;

public interface OrderDetailView extends MvpView {
   void hideEmptyState();

   void showMessage(String message);

   void showConfirmDialog();

   void showLoading();

   void hideLoading();

   void refreshOrders();

   void showLineDetail(LineModel lineModel);

   void showOrderDetail(OrderModel orderModel);

   void finishRefresh();

   void showErrorState();

   void updateLine(LineModel lineModel);

   void showReports(OrderModel orderModel, List<OrderReport> list, boolean enabled);

   void showLineInOrder(LineModel line, OrderModel order);

   void showEmptyState();

   void showToast(String message);
}
