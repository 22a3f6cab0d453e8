package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;

/**
 * The campaign form (CreatePromotionCampaignFragment) as AdsPromotionPresenter2 drives it: the
 * chosen group dishes and the campaign value they allow, each refusal of the form (no group, a
 * negative or unaffordable value, a range under six days), the server's error code, the created
 * campaign, and the ads package to advertise it with.
 */
public interface CreatePromotionCampaignView {
    void showSelectedGroups(List<String> groupNames);

    void showPromotionValue(double value);

    void showInvalidGroups();

    void hideInvalidGroups();

    void showPriceRequiredError();

    void showPriceInvalidError();

    void hidePriceError();

    void showInvalidTime();

    void hideInvalidTime();

    void showLoading();

    void hideLoading();

    void showErrorPopup(int errorCode);

    void showCampaignOptions(PromotionCampaignModel campaign, int eateryId);

    void onAdsSelected(AdvertisementModel advertisement);
}
