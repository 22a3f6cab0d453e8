package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

/**
 * Joins the base presenter and view contracts for the ad detail and promotion screens.
 */
public interface AdsView3 extends BasePresenter2, BaseView2 {
    void showPromotionInfo(String regId, String shipFee, long startDate, long endDate);

    void showAdsStatus(int adsId, String activeDate);

    void showAdsDetail(AdvertisementModel ads);

    void showPromotion(AdsPromotion promotion);

    /** Both parents end the screen with onDestroy; the presenter's one answers for both. */
    void onDestroy();


}
