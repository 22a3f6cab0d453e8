package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * What AdsPromotionSelectFragment asks of its presenter: the promotions an ads package may carry,
 * the next page of them, and saving the chosen one on the package.
 */
public interface IAdsPromotionPresenter extends BaseView2 {
    void onStart();

    void loadMore(String nextUrl);

    void loadAdvertisement(AdvertisementModel adsPackage);

    void saveAdvertisement();

    void reloadPromotions();
}
