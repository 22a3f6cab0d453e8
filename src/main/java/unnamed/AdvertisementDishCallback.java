/*
 * Callback that a view implements to hear when data changes and which advertisement or dish was
 * selected.
 */
package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.menu.DishModel;

public interface AdvertisementDishCallback extends BasePresenterView, BaseView2 {
    void onDataChanged();

    void onAdvertisementSelected(AdvertisementModel adsSelectedModel);

    void onDishSelected(DishModel dishModel);
}
