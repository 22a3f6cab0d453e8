/*
 * Declares what a screen showing an eatery's soju entries must do: show position stats and item
 * details, switch between loading and empty states, and open an ads preview or a dish comparison
 * built from media files.
 */
package unnamed;

import lozi.loship_merchant.models.ads.AdsPreviewModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;

public interface EaterySojuView2 extends BaseView {

    void showStats(int currentIndex, int totalIndex);

    void showSojuInfo(EaterySojuModel item, String publicId);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showAdsPreview(String from, String[] mediaFiles, EaterySojuModel item, AdsPreviewModel adsPreviewModel);

    void showDishComparison(String from, String[] mediaFiles, EaterySojuModel item, DishModel promotionItem, DishModel dishItem);

}
