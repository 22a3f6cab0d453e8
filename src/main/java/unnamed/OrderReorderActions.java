package unnamed;

import lozi.loship_merchant.models.OrderModel;

/**
 * What the LoSupply order screen asks of its presenter: put an old order's lines into a new cart.
 */
public interface OrderReorderActions extends BasePresenter2 {
    void loadOrder(OrderModel order);
}
