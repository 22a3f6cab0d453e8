package unnamed;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdsPreviewModel;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;

/**
 * Builds the ads preview from the signed-in eatery and the package: a dish package compares the
 * advertised dish with other stores' dishes, a keyword package shows the eatery first for its
 * keyword, any other package shows the eatery first in the package's section and categories.
 */
public final class AdsPreviewPresenterImpl extends BasePresenter<EaterySojuView2> implements AdsPreviewPresenter {

    public AdsPreviewPresenterImpl(EaterySojuView2 view) {
        super(view);
    }

    @Override
    public void loadPreview(String sectionName, String[] categoryNames, AdvertisementModel adsPackage) {
        EaterySojuModel eatery = LoshipPreferences.requireInstance().getEaterySoju();
        if (eatery == null || adsPackage == null
                || adsPackage.getItemType() == AdsPackageType.DISH && adsPackage.getDish() == null) {
            view.showStats(R.string.ads_preview_error_title, R.string.ads_preview_error_message);
            return;
        }
        if (adsPackage.getItemType() == AdsPackageType.DISH) {
            view.showLoading();
            // The other stores' rows show a placeholder dish beside the advertised one.
            view.showDishComparison(sectionName, categoryNames, eatery, new DishModel(), adsPackage.getDish());
        } else if (adsPackage.getItemType() == AdsPackageType.EATERY_KEYWORD) {
            view.hideLoading();
            String[] keywords = adsPackage.getKeywords();
            view.showSojuInfo(eatery, keywords != null && keywords.length > 0 ? keywords[0] : sectionName);
        } else {
            view.showEmpty();
            String address = eatery.getAddress() == null ? "" : eatery.getAddress().getFull();
            view.showAdsPreview(sectionName, categoryNames, eatery, new AdsPreviewModel(eatery.getName(), address,
                    adsPackage.getPromotion() != null, true, eatery.getAvatar() == null ? "" : eatery.getAvatar()));
        }
    }
}
