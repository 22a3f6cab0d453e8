package unnamed;

import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

/**
 * What PromotionDetailFragment asks of its presenter (EateryPromotionPresenter): load one
 * promotion or campaign of the eatery (by id, or by code), and claim, unclaim, activate or delete
 * it, or buy ads for it. The presenter listens for renewed promotions once the view is ready.
 */
public interface PromotionDetailPresenter extends BaseView2 {
    void setup(int itemId, int eateryId, boolean isCampaign);

    void setPromotionCode(String promotionCode);

    void loadEatery();

    void claimPromotion(int promotionId);

    void rejectPromotion(int promotionId);

    void loadActivePromotion(int promotionId);

    void loadActivePromotionCampaign(int promotionId);

    void deletePromotion(int promotionId);

    void deletePromotionCampaign(int promotionId);

    void loadAdsPackages(AdsPromotion promotion);

    void onStart();

    @Override
    default void onViewReady() {
        onStart();
    }
}
