package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.CategoryModel;

/**
 * View contract for an ads category screen: fetch and create statuses, advertisement and category
 * display.
 */
public interface AdsCategoryView extends BaseView2 {

    void showFetchStatus(String fetchStatus);

    void hideFetchStatus();

    void showAdvertisement(AdvertisementModel advertisement);

    void showCreateStatus(String createStatus);

    void hideCreateStatus();

    void showCategory(CategoryModel category);
}
