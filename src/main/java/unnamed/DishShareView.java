package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * What the LoSupply checkout screen (LosupplyReviewOrderFragment) asks of its presenter,
 * CheckoutPresenter: the cart's dishes, note, promotion, invoice, payment method and placing the
 * order.
 */
public interface DishShareView extends BasePresenterView, BaseView2 {
   void showLoading();
   void showDishDetail(DishModel dish);
   void showDishShare(DishModel dish);
   void subscribeToPromotionRemoval();
   void setNote(String note);
   void onPromotionApplied();
   void clearPromotion();
   void refreshEateryAndPromotion();
   void refreshOrderSummary();
   void loadWithdrawStatus();
   void turnOnInvoice();
   void initOrder(int eateryId, String note, boolean fromSourceOrder);
   void onPaymentMethodChanged();
   void onPlaceOrderClicked();
   void sendMessageToEatery(String message);
   void onPaymentCodeSubmitted(String paymentCode);
   void refreshShippingFee();
   void resetPlacingOrder();
   void showPromotionPicker();
   void enableConsiderateMode();
   void onTrackingDataReady(List<String> sensorData);
   void estimateOrderFee();
   void placeMomoOrder(String data, String customerNumber);
   void subscribeToEvents();
}
