package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.promotion.ClaimablePromotion;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;

/**
 * showMessageRes, showTitleRes and showCount take the server's error codes (a promotion's, a
 * campaign's, a campaign activation's). showClaimError and showClaimSuccess take ready strings.
 */
public interface PromotionView extends BaseView {

    void showEmptyState();

    void showCampaignDetail(EaterySojuModel eatery, PromotionCampaignModel promotionCampaign);

    void showClaimedPromotion(EaterySojuModel eatery, ClaimablePromotion claimablePromotion);

    void showMessageRes(int messageRes);

    void showTitleRes(int titleRes);

    void showAdvertisement(AdvertisementModel advertisement);

    void showCount(int count);

    void showClaimError(String errorMessage);

    void showClaimSuccess(String message);

    void hideProgress();

}
