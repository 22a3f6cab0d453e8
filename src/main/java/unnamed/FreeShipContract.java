package unnamed;

/**
 * The presenter of the free-ship detail screen (FreeShipPresenter).
 */
public interface FreeShipContract extends BaseView2 {
    void loadShippingFee(int restaurantId);

    void release();
}
