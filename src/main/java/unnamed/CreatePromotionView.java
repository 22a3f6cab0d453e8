package unnamed;

import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

/**
 * The promotion-code form (CreatePromotionFragment) as AdsPromotionPresenter3 drives it: the
 * eatery's prefix (and a given code), the empty code or value refusals, the server's error code,
 * the created promotion, and the ads package to advertise it with.
 */
public interface CreatePromotionView {
    void showPrefix(EaterySojuModel eatery);

    void showEatery(EaterySojuModel eatery, String code);

    void showCodeError();

    void showPriceError();

    void showErrorMessage(int errorCode);

    void showToast9(String message);

    void onPromotionSelected(PromotionModel promotion, int eateryId);

    void onAdvertisementSelected(AdvertisementModel advertisement);

    void showLoading();

    void hideLoading();
}
