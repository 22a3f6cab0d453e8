package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

/**
 * What AdsPromotionPresenter shows: the preview rows, and the detail of the previewed promotion.
 */
public interface AdsPromotionView extends BaseView {
    void openPromotionDetail(AdsPromotion adsPromotion);

    void showAdapterItems(List<AdapterItem<?>> items);
}
