/*
 * Callback contract that reports either a chosen order or an error made of a code and a message.
 */
package unnamed;

import lozi.loship_merchant.models.OrderModel;

public interface OrderListener {
	void onOrderSelected(OrderModel orderModel);
	void onOrderError(int code, String message);
}
