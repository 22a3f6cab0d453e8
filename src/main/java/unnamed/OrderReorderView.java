package unnamed;

/**
 * The LoSupply order screen as its re-order presenter (OrderDetailPresenter2) drives it.
 */
public interface OrderReorderView extends BaseView {
    /** Every line is still sold: the checkout opens on the new cart of this supplier. */
    void showReviewOrder(int eateryId);

    /** Some lines are no longer sold; names lists up to five of them. */
    void showDishNotExistDialog(String names, int eateryId);

    /** No line of the order is sold any more. */
    void showAllDishNotExistDialog(String names);

    /** Another order was asked for (SHOW_ORDER_DETAIL event): the screen opens it instead. */
    void reloadWithOrderId(String orderId);
}
