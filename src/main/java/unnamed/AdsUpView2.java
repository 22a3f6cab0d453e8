/*
 * Callbacks of the ads-up screen: advertisement, loading, empty and error states.
 */
package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;

public interface AdsUpView2 extends BaseView2 {

    void showAdvertisement(AdvertisementModel advertisement);

    void showLoading();

    void showEmptyState();

    void hideLoading();

    void showError();
}
