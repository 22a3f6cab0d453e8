package unnamed;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;

/**
 * What the rows of an order's detail hand back to the screen showing them.
 */
public interface OrderCallbacks {
    /** The order's action button (ready to pick up) was tapped. */
    void onOrderAction(OrderModel order);

    /** The load failed and the user asked to try again. */
    void retryLoadOrder();

    /** A line's photo was tapped. */
    void showLinePhoto(LineModel line);
}
