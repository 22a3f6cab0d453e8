package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.CategoryModel;

/**
 * What the ads keyword picker (KeywordSelectFragment) asks of its presenter, AdsKeywordPresenter:
 * load the eatery's categories for a package, pick and drop keywords, submit.
 */
public interface AdsCategoryView extends BaseView2 {

    void addKeyword(String keyword);

    void onSubmit();

    void loadCategories(AdvertisementModel adsPackage);

    void removeKeyword(String keyword);

    void onDetach();

    void toggleCategory(CategoryModel category);
}
