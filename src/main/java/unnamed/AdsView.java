/*
 * Declares the callbacks for a screen of advertisements. Callers can close or reload it and show
 * its empty or error state. They can also render an ad, a collected order, an eatery, an order
 * status, a promotion or a quote.
 */
package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.ship.model.defination.OrderStatus;

public interface AdsView extends BaseView2 {
    void close();

    void reload();

    void showAdvertisementAt(int eateryId, AdvertisementModel advertisementModel);

    void showAdvertisementDetail(String sectionName, String[] categoryNames, AdvertisementModel advertisementModel);

    /**
     * A collected order has three entry points: detail, summary and collected notice. Each takes
     * the same CollectedOrder, so each implementation chooses how to render it.
     */
    void showCollectedOrderDetail(CollectedOrder collectedOrder);

    void showCollectedOrderSummary(CollectedOrder collectedOrder);

    void showEateryInfo(EaterySojuModel eaterySojuModel, String sectionName);

    void showEmpty();

    void showError();

    void showOrderCollected(CollectedOrder collectedOrder);

    void showOrderStatus(OrderStatus orderStatus, String orderCode);

    void showPromotion(AdsPromotion adsPromotion);

    void showQuote(QuoteItem quoteItem);
}
