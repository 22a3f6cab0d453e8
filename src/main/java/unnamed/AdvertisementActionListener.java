/*
 * Declares callbacks, on top of BaseView, that carry ad models, list positions, collected orders,
 * an eatery with a guid, and status values. It has no logic, so callers decide when and in what
 * order each one fires.
 */
package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.ship.model.defination.OrderStatus;

public interface AdvertisementActionListener extends BaseView {
    void onAdsSelected(AdvertisementModel model);
    void onAdsRemoved(int position);
    void onRetry();
    void onOrderCollected(CollectedOrder order);
    void onEaterySelected(EaterySojuModel eatery, String guid);
    void onLoadMore();
    void onAdsPositionChanged(int fromPosition, AdvertisementModel model);
    void onOrderDetail(CollectedOrder order);
    void onClose();
    void clearShipperInfo();
    void onOrderCancelled(CollectedOrder order);
    void onAdsStatusChanged(int status);
    void onEmpty();
    void onOrderStatusChanged(OrderStatus status, String guid);
}
