package unnamed;

import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

/**
 * What a promotion or campaign row tells its screen, by the row's button state: claim (1), edit
 * (4, 7), accept (5), the claimed code (6), delete, help, open the detail, buy ads for it. The
 * campaign and detail rows name the same actions otherwise; those names hand on to the first.
 * Model arguments are a PromotionModel or a PromotionCampaignModel.
 */
public interface FragmentCallbacks {
    void onClaimPromotion(int promotionId);

    void onEditPromotion(Object promotion);

    void onAcceptPromotion(Object promotion);

    void onShowClaimedCode(String code, int promotionId);

    void onDeletePromotion(Object promotion);

    void onCommissionFreeHelp();

    void onPromotionDetail(Object promotion);

    void onBuyAdsPromotion(AdsPromotion adsPromotion);

    default void onToggleStatus(int promotionId) {
        onClaimPromotion(promotionId);
    }

    default void onShowPromotion(Object promotion) {
        onEditPromotion(promotion);
    }

    default void shareLink(Object campaign) {
        onEditPromotion(campaign);
    }

    default void onViewPromotion(Object campaign) {
        onEditPromotion(campaign);
    }

    default void onPromotionAction(Object promotion) {
        onEditPromotion(promotion);
    }

    default void showSuccessAccept(Object campaign) {
        onAcceptPromotion(campaign);
    }

    default void onRedeemCode(String code, int promotionId) {
        onShowClaimedCode(code, promotionId);
    }

    default void applyNow(Object campaign) {
        onDeletePromotion(campaign);
    }

    default void onHelpClicked() {
        onCommissionFreeHelp();
    }

    default void showSuccessRedeem(Object campaign) {
        onPromotionDetail(campaign);
    }

    default void showPopupBuyAds(AdsPromotion adsPromotion) {
        onBuyAdsPromotion(adsPromotion);
    }
}
