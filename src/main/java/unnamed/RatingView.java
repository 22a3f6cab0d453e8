/*
 * Declares the callbacks for showing an order, its rating type and a message.
 */
package unnamed;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.RateType;

public interface RatingView extends BasePresenter2 {
    void showMessage(String str);

    void showOrder(OrderModel orderModel);

    void showRateType(RateType rateType);
}
