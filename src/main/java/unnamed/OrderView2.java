/*
 * Lists the display calls an order screen must handle, on top of BaseView and BaseView2. They
 * cover header, status, actions, time, detail, items, extra fees, promotion and fee amounts,
 * distance, total, estimate, notes and shipper assignment. The rest cover progress, cancelability,
 * empty, message, retry and loading states.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.ship.model.ExtraFeesModel;

public interface OrderView2 extends BaseView, BaseView2 {
    void showOrderHeader(OrderModel orderModel);

    void showOrderStatus(OrderModel orderModel);

    void showOrderActions(OrderModel orderModel);

    void showOrderTime(OrderModel orderModel);

    void showOrderDetail(OrderDetailModel orderDetailModel);

    void showOrderItems(OrderModel orderModel);

    void showExtraFees(List<ExtraFeesModel> list);

    void showPromotion(PromotionModel promotionModel, double total);

    /**
     * The three amounts arrive as separate doubles with no sum; showTotal carries a total on its
     * own.
     */
    void showFeeBreakdown(double orderFee, double shippingFee, double discountFee);

    void showDistance(double distance);

    void showTotal(double total);

    void showCount2(int commentPostType);

    void showEstimate(EstimateOrderFee estimateOrderFee);

    void showOrderNotes(OrderModel orderModel);

    void assignShipper(OrderModel orderModel, ShipperModel shipperModel);

    void showProgress(int position);

    void setCancelable(boolean flag);

    void showEmptyState();

    void showEmptyOrders();

    void showMessage(String title, String description);

    void showRetry();

    void hideLoading();

    /** A request of the screen ended: its refresh spinner stops. */
    void hideProgress();
}
