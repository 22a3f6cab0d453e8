package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.CategoryModel;

/**
 * The keyword picker of an ads package (KeywordSelectFragment) as AdsKeywordPresenter drives it.
 */
public interface KeywordSelectView {
    void addHeaderItems();

    void showAddKeywordItem();

    void showSuggestedCategories(List<CategoryModel> categories);

    void showKeywordResults(String[] keywords);

    void updateDescription(String description);

    void showKeyboard();

    void hideKeyboard();

    /** The keywords are stored in the package: the screen moves on. */
    void trackScreenView(AdvertisementModel advertisementModel);
}
