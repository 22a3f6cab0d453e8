/*
 * Loads one supply order by eatery id and order code and fills the order screen in two stages:
 * first from the order itself, then, once the eatery request returns, the fee estimate, totals,
 * shipper and extra fees. The loaded order is kept in orderDetail and the eatery data in
 * shippingFeeModel; the second stage and the cancel response read orderDetail, so they rely on an
 * earlier successful load. Rating events from the event bus reload the order, and showErrorMessage
 * posts a cancel request whose response redraws the header, status and fees.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.OrderCancelRequest;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.ShippingFeeModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.refund.PaymentStatus;
import lozi.ship.model.ExtraFeesModel;
import lozi.ship.model.ShipServiceModel;

public class OrderDetailPresenter3 extends BasePresenter3<OrderView2> implements PromotionListView {
    /**
     * Eatery fee data; null until loadEatery succeeds, which is why the cancel response checks it
     * before showing extra fees.
     */
    public ShippingFeeModel shippingFeeModel;
    /**
     * Last loaded order; null until the first successful load and replaced on each reload.
     */
    public OrderDetailModel orderDetail;


    public OrderDetailPresenter3(OrderView2 baseView) {
        super(baseView);

        // The returned instance is discarded.
        DataRepository.getInstance();
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        // Every event on the bus reaches onRatingEvent, which filters by key.
        addDisposable(EventBus.getInstance().subscribe(this::onRatingEvent));
    }

    /** The screen's view is up: the order reloads on its rating's events from then on. */
    @Override
    public void onViewCreated() {
        subscribeEvents();
    }

    public void loadOrderDetail(int eateryId, String url) {
        view.showLoading();
        // The order code travels as the url argument; the two handlers below receive the result or
        // the failure.
        subscribe(ApiClient2.createService(MerchantOrderApi.class).getSupplyOrderByCode(eateryId, url), this::onOrderDetailLoaded, this::onOrderDetailError);
    }

    private void onOrderDetailLoaded(BaseResponse<OrderDetailModel> response) throws Exception {
        // Progress is hidden before the null check, so an empty response still clears it.
        view.hideProgress();
        // A response without data leaves the previous orderDetail and screen as they were.
        if (response.getData() != null) {
            orderDetail = response.getData();
            view.setCancelable(orderDetail.isCancellable());
            response.getData().getDistance();
            int eateryId = orderDetail.getEateryId();
            // Starts the second stage; its callback reads orderDetail, so the field has to be
            // assigned before this call.
            loadEatery(eateryId);
            view.showOrderActions(orderDetail);
            view.showEmptyOrders();
            onOrderFinished(orderDetail);
            showPaymentActions(orderDetail);
            view.showOrderDetail(orderDetail);
            if (orderDetail.isActiveDiscountOnTotalLine()) {
                view.showDistance(orderDetail.getActiveDiscountOnTotalLinePrice());
            }
            // The fee breakdown appears only for non-COD orders that are neither cancelled nor
            // returned and whose fee grew from a positive first quote; e.g. first 30000 and total
            // 35000 shows a difference of 5000.
            if (orderDetail.getStatus() != OrderStatus.CANCEL && orderDetail.getStatus() != OrderStatus.RETURN && orderDetail.getPaymentMethod() != PaymentMethodName.COD && orderDetail.getTotalUserFeeFirst() > 0 && orderDetail.getTotalUserFee() > orderDetail.getTotalUserFeeFirst())
                view.showFeeBreakdown(orderDetail.getTotalUserFee(), orderDetail.getTotalUserFeeFirst(), orderDetail.getTotalUserFee() - orderDetail.getTotalUserFeeFirst());

        }
    }

    private void onOrderDetailError(Throwable throwable) throws Exception {
        view.hideLoading();
        throwable.printStackTrace();
        view.hideProgress();


    }

    public final void loadEatery(int eateryId) {


        EateryService service = ApiClient2.createService(EateryService.class);
        // The service header is switched to the Losupply id before the request is created and
        // subscribed.
        ApiClient2.setServiceHeader(ShipServiceModel.Losupply.getId());

        // The eatery id fills the path, so id 42 requests eateries/42 under the base URL.
        subscribe(service.getEateryInfoByUrl("https://api.shop.example/v6.1/" + String.format("eateries/%s", eateryId)), this::onShippingFeeLoaded, this::onEateryError);
    }

    private void onShippingFeeLoaded(BaseResponse<? extends ShippingFeeModel> response) throws Exception {
        shippingFeeModel = response.getData();
        // The estimate comes from the stored order, not from the eatery response, which only
        // supplies extra fees.
        EstimateOrderFee fee = new EstimateOrderFee(orderDetail.getShippingFee(), orderDetail.getActualShippingFee(), orderDetail.getDistance(), orderDetail.isInvoice(), orderDetail.getTaxValue());
        // An actual fee of 0 is replaced by the quoted fee, so shipping 15000 with actual 0 shows
        // 15000 for both.
        if (orderDetail.getActualShippingFee() == 0) {
            fee.setActualShippingFee(orderDetail.getShippingFee());
        }
        view.showEstimate(fee);
        view.showOrderHeader(orderDetail);
        view.showOrderStatus(orderDetail);
        // The first-quoted total is shown only when it is non-zero and differs from the current
        // total.
        if (orderDetail.getTotalUserFeeFirst() != 0 && orderDetail.getTotalUserFeeFirst() != orderDetail.getTotalUserFee()) {
            view.showProgress(orderDetail.getTotalUserFeeFirst());
        }
        view.showTotal(orderDetail.getTotalUserFee());
        view.showCount2(0);
        // These helpers read orderDetail and run only after the eatery response has arrived.
        updateOrderStatusUi();
        showShipper();
        // Needs data in the eatery response, because showExtraFees reads the extra-fee list from
        // it directly.
        showExtraFees(shippingFeeModel);
        if (orderDetail.getPromotion() != null) {
            view.showPromotion(orderDetail.getPromotion(), orderDetail.getDiscount());
        }
    }

    public final void showExtraFees(ShippingFeeModel shippingFeeModel) {
        List<ExtraFeesModel> extraFees = shippingFeeModel.getExtraFees();
        // A null list shows nothing, while an empty list is still passed on to the view.
        if (extraFees != null) {
            view.showExtraFees(extraFees);
        }
    }

    private void onEateryError(Throwable throwable) throws Exception {
        view.hideProgress();
        throwable.printStackTrace();
    }


    private void onRatingEvent(Event event) throws Exception {

        if (event.getKey() == "ORDER_RATING_SUBMITTED" || event.getKey() == "EDITED_RATING_MERCHANT_SUCCESS" || event.getKey() == "DELETE_RATING_MERCHANT_SUCCESS") {
            // Before the first load orderDetail is null and rating events are ignored; afterwards
            // any of the three keys reloads the current order.
            if (orderDetail != null)
                showSuccessMessage(orderDetail.getCode());
        }
    }

    public final void sendReloadNotification() {
        EventBus.getInstance().post(new Event("RELOAD_NOTIFICATION"));
    }


    /**
     * Reloads the order for the eatery held by LoshipPreferences and uses the argument as the order code.
     */
    @Override
    public void showSuccessMessage(String urlCode) {

        // The order code argument becomes the url of loadOrderDetail, so the reload repeats the
        // original request for the stored eatery.
        loadOrderDetail(LoshipPreferences.requireInstance().getEatery().getId(), urlCode);
    }

    public final void updateOrderStatusUi() {
        // refresh the order detail while the order is still in progress
        if (orderDetail.getStatus() == OrderStatus.PRE_ORDER
                || orderDetail.getStatus() == OrderStatus.ORDERED
                || orderDetail.getStatus() == OrderStatus.ASSIGNING
                || orderDetail.getStatus() == OrderStatus.PURCHASING
                || orderDetail.getStatus() == OrderStatus.DELIVERYING) {
            // Other statuses leave the detail as drawn in the first stage.
            view.showOrderDetail(orderDetail);

        }


    }

    public final void showShipper() {
        // show shipper when having necessary data
        if ((orderDetail.getStatus() == OrderStatus.PURCHASING || orderDetail.getStatus() == OrderStatus.DELIVERYING || orderDetail.getStatus() == OrderStatus.DONE || orderDetail.getStatus() == OrderStatus.CANCEL || orderDetail.getStatus() == OrderStatus.RETURN) && orderDetail.getShipper() != null) {
            // Pre-order, ordered and assigning orders never show a shipper, even when one is
            // attached.
            view.assignShipper(orderDetail, orderDetail.getShipper());
        }
    }


    /**
     * The checks run in order and the first match calls showRetry; showOrderItems is reached only
     * for a DONE order requiring a refund, or a CANCEL order that requires a refund or whose
     * refund info has a null or REFUNDED status.
     */
    public final void showPaymentActions(OrderModel order) {

        // no payment method
        if (order.getPaymentMethod() == null) {
            view.showRetry();
            return;
        }
        // cash on delivery
        if (order.getPaymentMethod() == PaymentMethodName.COD) {
            view.showRetry();
            // A COD order also shows its order time when it has a non-empty cancel note.
            if (order.getCancelNote() != null && !order.getCancelNote().isEmpty())
                view.showOrderTime(order);
            return;
        }
        // no status
        if (order.getStatus() == null) {
            view.showRetry();
            return;
        }
        // neither done nor cancelled
        if (order.getStatus() != OrderStatus.DONE && order.getStatus() != OrderStatus.CANCEL) {
            view.showRetry();
            return;
        }
        // done without a required refund
        if (order.getStatus() == OrderStatus.DONE) {
            if (!order.isRequireRefund()) {
                view.showRetry();
                return;
            }
        }
        // cancelled without a required refund: depends on the refund info
        if (order.getStatus() == OrderStatus.CANCEL) {
            if (!order.isRequireRefund()) {
                if (order.getPaymentRefundInfo() == null) {
                    view.showRetry();
                    return;
                }
                if (order.getPaymentRefundInfo().getStatus() != null) {
                    if (order.getPaymentRefundInfo().getStatus() != PaymentStatus.REFUNDED && order.getPaymentRefundInfo().getStatus() != PaymentStatus.REFUNDED) {
                        view.showRetry();
                        return;
                    }
                }

            }
        }
        view.showOrderItems(order);
    }


    public final void onOrderFinished(OrderModel order) {
        // Only DONE and CANCEL orders get their notes; returned orders do not.
        if (order.getStatus() == OrderStatus.DONE || order.getStatus() == OrderStatus.CANCEL) {

            view.showOrderNotes(order);

        }
    }

    @Override
    public void hideProgress() {
        // This PromotionListView callback only posts the reload notification here.
        sendReloadNotification();
    }

    @Override
    public void showErrorMessage(String urlCode) {
        view.showLoading();
        // Posts a cancel request for the given order code, so code ABC targets
        // orders/code:ABC/cancel.
        subscribe(ApiClient2.createService(MerchantOrderApi.class).cancelOrder("https://api.shop.example/v6.1/" + String.format("orders/code:%s/cancel", urlCode), new OrderCancelRequest(5)), this::onCancelResponse, this::onCancelError);
    }

    private void onCancelResponse(BaseResponse<OrderModel> response) throws Exception {
        view.hideProgress();
        if (response.getData() != null) {
            OrderModel order = response.getData();
            // The cancel button follows the cancelled order's own flag.
            if (order.isCancellable()) {
                view.setCancelable(true);
            } else {
                view.setCancelable(false);
            }
            view.showOrderHeader(order);
            view.showOrderStatus(order);
            // The fee estimate is rebuilt from the stored orderDetail rather than the cancel
            // response, so an earlier successful load is required.
            EstimateOrderFee fee = new EstimateOrderFee(orderDetail.getShippingFee(), orderDetail.getActualShippingFee(), orderDetail.getDistance(), orderDetail.isInvoice(), orderDetail.getTaxValue());
            if (orderDetail.getActualShippingFee() == 0) {
                fee.setActualShippingFee(orderDetail.getShippingFee());
            }
            view.showEstimate(fee);
            // Extra fees appear only if the eatery response came back earlier.
            if (shippingFeeModel != null) {
                showExtraFees(shippingFeeModel);
            }
            view.showCount2(0);
            view.showOrderNotes(order);
            // The cancellation is announced only after the screen has been updated.
            EventPublisher.publishCancelOrder();
        }

    }

    private void onCancelError(Throwable throwable) throws Exception {
        view.hideProgress();
        // A failed cancel switches the screen to its empty state.
        view.showEmptyState();
        throwable.printStackTrace();
    }

}
