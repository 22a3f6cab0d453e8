package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.promotion.ClaimablePromotion;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;

/**
 * showMessageRes and showTitleRes take resource IDs. showError14 and showToast11 take ready
 * strings.
 */
public interface PromotionView extends BaseView {

    void showEmptyState();

    void showCampaignDetail(EaterySojuModel eatery, PromotionCampaignModel promotionCampaign);

    void showClaimedPromotion(EaterySojuModel eatery, ClaimablePromotion claimablePromotion);

    void showMessageRes(int messageRes);

    void showTitleRes(int titleRes);

    void showAdvertisement(AdvertisementModel advertisement);

    void showCount(int count);

    void showError14(String errorMessage);

    void showToast11(String message);

    void hideProgress();

}
