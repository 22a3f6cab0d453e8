package unnamed;

/**
 * Presenter of the ads-up detail screen: loads one ad and cancels it.
 */
public interface IAdsUpPresenter extends BaseView2 {
    void showAds(int adId, int eateryId);

    void cancelAds(int adId);

    void onViewDestroyed();
}
