/*
 * Declares what the home ads screen must support. This covers tab selection; showing, appending
 * and replacing ads and free-ship items per tab type; offline, error, empty, retry and refreshing
 * states; a badge; a countdown; and restoring saved state.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.free_ship.FreeShipModel;

public interface HomeAdsView extends BaseView {
    void selectTab(int tabType);
    void clearList();

    void showOffline();

    void showError(Integer tabType);

    void showRefreshing();
    void showEmpty();

    void restoreState(Bundle savedInstanceState);

    void showBadge(Integer badge);

    void showRetry();
    void showAds(int tabType, List<AdvertisementModel> adses);

    void appendAds(int tabType, List<AdvertisementModel> adses);
    void appendFreeShips(int tabType, List<FreeShipModel> res);

    void showCountdown(Integer remainTime);
    void replaceFreeShips(int tabType, List<FreeShipModel> res);

    void showAdsPreview(List<AdvertisementModel> listAds);

    void showFreeShips(List<FreeShipModel> listFreeShips);

    void hideLoading();

    void showFreeShipsOnly();
}
