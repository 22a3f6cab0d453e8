/*
 * Declares the requests the orders screen sends its presenter: loading and refreshing orders,
 * check-in, order and line selection, dish export and rank date changes.
 */
package unnamed;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;

/**
 * What the orders tab (OrdersFragment) asks of its presenter (MerchantHomePresenter).
 */
public interface OrdersPresenter extends MvpPresenter {
    void registerEvents();

    void switchMerchant();

    void loadOrders();

    void loadCheckInStatus();

    void checkInWithTracking(boolean checkInOrCheckOut);

    void selectOrder(OrderModel order);

    void loadOrderDetail(OrderModel order);

    void onLineSelected(LineModel line);

    void showLineDetail(LineModel line);

    void exportDishQrcode(LineModel line);

    void openEateryDetail();

    void refresh();

    void hideRatingItem();

    /**
     * The date arrives as three ints, like the view's setRankDate, and isRefresh is passed through
     * as a plain flag.
     */
    void onDateChanged(int day, int month, int year, boolean isRefresh);

    void loadShippingService();
}
