package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * What AdsPreviewFragment asks of its presenter: the preview of how an ads package shows the
 * merchant's eatery to customers.
 */
public interface AdsPreviewPresenter extends BaseView2 {
    void loadPreview(String sectionName, String[] categoryNames, AdvertisementModel adsPackage);
}
