/*
 * Declares what a view showing top advertisements must handle: one advertisement, its details, or
 * an empty state.
 */
package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;

public interface TopAdsPresenterContract extends BaseView2 {

    void showAdvertisement(AdvertisementModel advertisementModel);

    void showEmptyState();

    void showAdvertisementDetail(AdvertisementModel advertisementModel);
}
