/*
 * Order actions item whose commission label uses the paylater wording when the order is a
 * merchant-commission paylater order, and the simple wording otherwise.
 */
package unnamed;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;

public class CommissionPriceItem extends OrderActionsItem {

    public CommissionPriceItem(OrderModel orderModel, OnActionListener onActionListener) {
        super(orderModel, onActionListener);
    }

    @Override
    public String getCommissionLabel() {
        return orderModel.isMerchantCommissionPaylaterOrder() ? ResourceUtils2.getString(R.string.item_orderPrice_commission_simple_paylater) : ResourceUtils2.getString(R.string.item_orderPrice_commission_simple);
    }
}
