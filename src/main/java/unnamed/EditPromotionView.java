package unnamed;

import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;

/**
 * The promotion editor (EditPromotionFragment) as its presenter drives it: the promotion or
 * campaign loaded, the loading state, the refusals, and the close once renewed.
 */
public interface EditPromotionView extends BaseView, MvpView {
    void showPromotion(PromotionModel promotion);

    void showCampaign(PromotionCampaignModel campaign);

    void showError(int errorCode);

    void showCampaignError(int errorCode);

    void close();
}
