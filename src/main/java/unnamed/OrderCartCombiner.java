/*
 * Reactive mapping function: it applies the held order to the held cart using the list it
 * receives, then emits that same cart object.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.cart.CartModel;
import io.reactivex.functions.Function;

public final class OrderCartCombiner implements Function {
    public final CartModel cart;
    public final OrderModel order;

    public OrderCartCombiner(OrderModel orderModel, CartModel cartModel) {
        this.order = orderModel;
        this.cart = cartModel;
    }

    @Override
    public final Object apply(Object obj) {
        OrderUseCase.applyOrderToCartStatic(this.order, this.cart, (List) obj);
        return this.cart;
    }
}
