/*
 * View contract for a top-ads screen: it receives an eatery's top-ads list, per-position count
 * updates, an empty state, and advertisements paired with eatery top-ads ids.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.EateryTopAdsModel;

public interface TopAdsView extends BaseView {
    void setEateryTopAds(List<EateryTopAdsModel> eateryTopAds);

    void updateItemCount(int position, int count);

    void showEmptyState();

    void showAdvertisements(List<AdvertisementModel> advertisements, List<Integer> advEateryTopAdsIds);
}
