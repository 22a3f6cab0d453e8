/*
 * Drives a two-tab screen of a shop's advertisements and free-ship packages, keeping eateryId,
 * currentTab, adsLoaded, hasCodOrder and the cached ad and package lists as state shared by all
 * callbacks. showCount should run before any request, since every request path is built from
 * eateryId. showProgress probes the packages once and always loads ads; a non-empty probe sets
 * adsLoaded and subscribes to ad-history events that reload packages. Two use-case event streams
 * and hideProgress reload whichever tab is current, loadNextPage pages ads or packages, and every
 * result is observed on the Android main thread with its subscription registered through
 * addDisposable.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.defination.TabHistoryType;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.ship.model.defination.OrderStatus;

public final class AdsShipFeePresenter extends BasePresenter3<HomeAdsView> implements ProfileView {

    public final HomeAdsView view;
    /**
     * Both use cases come from getInstance on their companions; their streams drive reloads below,
     * and this presenter also writes into them through pushAdsHistory and setPackages.
     */
    public final AdvertisementUsecase adsRepo;
    public final FreeShipPackageUsecase shippingFeeRepo;

    /**
     * First page from the latest non-empty ads LOAD; LOAD_MORE pages go only to the view and are
     * not added here.
     */
    public List<AdvertisementModel> ads;
    /**
     * Replaced by package LOAD results; LOAD_MORE pages go only to the view.
     */
    public List<FreeShipModel> freeShipPackages;

    /**
     * Shop id used in every request path; 0 until showCount sets it, and a null passed to
     * showCount also gives 0.
     */
    public int eateryId;
    /**
     * Holds the ADS or FREE_SHIP value; it starts at ADS and only showStatus changes it.
     */
    public int currentTab;
    /**
     * True once the showProgress probe found packages; this presenter never sets it back to false,
     * and it gates package paging, package reloads and the branch taken in hideProgress.
     */
    public boolean adsLoaded;
    /**
     * Set when any loaded first page holds a DONE order paid by COD; nothing here clears it, and
     * restoreState writes it to the bundle.
     */
    public boolean hasCodOrder;
    // region Initialization

    public AdsShipFeePresenter(HomeAdsView view) {
        super(view);

        this.view = view;
        this.adsRepo = AdvertisementUsecase.Companion.getInstance();
        this.shippingFeeRepo = FreeShipPackageUsecase.Companion.getInstance();
        this.ads = new ArrayList<>();
        this.freeShipPackages = new ArrayList<>();
        this.currentTab = TabHistoryType.ADS.getValue();
    }

    // endregion

    // region RxJava Subscriptions

    // this is where we subscribe to changes in the ads and free ship data sources
    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();

        // reloads the current tab whenever the stream emits true
        this.addDisposable(
                this.adsRepo.getPaymentResults()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (needRefresh) -> {
                                    if (needRefresh) {
                                        if (this.currentTab == TabHistoryType.ADS.getValue()) {
                                            this.loadAds();
                                        } else {
                                            // Other tabs reload packages via
                                            // requestShippingPackages, whose LOAD only replaces
                                            // the cache and reselects the tab when the list is
                                            // non-empty.
                                            String path = "eateries/" + this.eateryId + "/shipping-fee-packages";
                                            String url = "https://api.example/v7.1/" + path;
                                            this.requestShippingPackages(url.toString(), LoadingMode.LOAD);
                                        }
                                    }
                                },
                                (throwable) -> {
                                    // Errors are only printed; an RxJava stream ends after
                                    // onError, so later refresh signals would not reach this
                                    // subscription.
                                    throwable.printStackTrace();
                                }
                        )
        );

        // reloads the current tab whenever the stream emits true
        this.addDisposable(
                this.shippingFeeRepo.getSuccessStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (needReload) -> {
                                    // Same branching as the stream above: a true value reloads ads
                                    // on the ADS tab and packages on any other tab.
                                    if (needReload) {
                                        if (this.currentTab == TabHistoryType.ADS.getValue()) {
                                            this.loadAds();
                                        } else {
                                            String path = "eateries/" + this.eateryId + "/shipping-fee-packages";
                                            String url = "https://api.example/v7.1/" + path;
                                            this.requestShippingPackages(url.toString(), LoadingMode.LOAD);
                                        }
                                    }
                                },
                                (throwable) -> {
                                    throwable.printStackTrace();
                                }
                        )
        );
    }

    // endregion

    // region Paging

    @Override
    public void loadNextPage(String nextUrl) {
        super.loadNextPage(nextUrl);
        // Packages are paged only when the probe found packages and the free-ship tab is current;
        // every other case pages ads, e.g. the free-ship tab with adsLoaded false still asks for
        // the next ads page.
        if (this.adsLoaded && this.currentTab == TabHistoryType.FREE_SHIP.getValue()) {
            // nextUrl is used as a path relative to the base address and appended as given.
            String url = "https://api.example/v7.1/" + nextUrl;
            this.requestFreeShipPackages(url.toString(), LoadingMode.LOAD_MORE);
        } else {
            String url = "https://api.example/v7.1/" + nextUrl;
            this.requestAds(url.toString(), LoadingMode.LOAD_MORE);
        }
    }

    // endregion

    // region Public Methods — First Load & Registration

    public void loadAds() {
        // Always a first-page LOAD; requestAds decides how empty and non-empty pages are handled.
        String path = "eateries/" + this.eateryId + "/advertisements";
        String url = "https://api.example/v7.1/" + path;
        this.requestAds(url.toString(), LoadingMode.LOAD);
    }

    @Override
    public void showProgress() {
        // The packages fetched here only decide the starting mode; the response data is not
        // stored.
        String path = "eateries/" + this.eateryId + "/shipping-fee/packages";
        this.addDisposable(
                this.shippingFeeRepo.fetchPackagesByUrl("https://api.example/v7.1/" + path)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (res) -> {
                                    // A non-null, non-empty list turns on packages mode: badge and
                                    // retry views, an ads load, adsLoaded set to true, then the
                                    // ad-history subscription.
                                    if (res != null && res.getData() != null && !res.getData().isEmpty()) {
                                        this.view.showBadge(this.eateryId);
                                        this.view.showRetry();
                                        this.loadAds();
                                        this.adsLoaded = true;
                                        // Subscribed after adsLoaded is set, because its handler
                                        // ignores emissions while the flag is false.
                                        this.subscribePackageUpdates();
                                    } else {
                                        // An empty or null list, like a failed request below,
                                        // shows the empty and refreshing views and still loads
                                        // ads, leaving adsLoaded as it was.
                                        this.view.showEmpty();
                                        this.view.showRefreshing();
                                        this.loadAds();
                                    }
                                },
                                (throwable) -> {
                                    throwable.printStackTrace();
                                    this.view.showEmpty();
                                    this.view.showRefreshing();
                                    this.loadAds();
                                }
                        )
        );
    }

    @Override
    public void showCount(Integer data) {
        // A null id is stored as 0, which every later request path then uses.
        if (data != null) {
            this.eateryId = data;
        } else {
            this.eateryId = 0;
        }
    }

    // endregion

    // region Custom non-static and Public Methods

    //region state
    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Writes the COD flag under CHECK_IS_PAY_COD_SUCCESS into the given bundle, then hands the
        // same bundle to the view; a null bundle throws NullPointerException.
        savedInstanceState.putBoolean("CHECK_IS_PAY_COD_SUCCESS", this.hasCodOrder);
        this.view.restoreState(savedInstanceState);
    }
    //endregion

    @Override
    public void hideProgress() {
        // Before packages mode only ads reload; once adsLoaded is true the current tab decides
        // between ads and packages.
        if (this.adsLoaded) {
            if (this.currentTab == TabHistoryType.ADS.getValue()) {
                this.loadAds();
            } else {
                String path = "eateries/" + this.eateryId + "/shipping-fee-packages";
                String url = "https://api.example/v7.1/" + path;
                this.requestShippingPackages(url.toString(), LoadingMode.LOAD);
            }
        } else {
            this.loadAds();
        }
    }

    @Override
    public void showStatus(int data) {
        // Switches tabs from the caches without any request: ADS shows cached packages if there
        // are any plus the full ads list; any other value selects FREE_SHIP, showing the ads
        // preview if ads are cached plus the package list.
        if (data == TabHistoryType.ADS.getValue()) {
            this.currentTab = TabHistoryType.ADS.getValue();
            if (!this.freeShipPackages.isEmpty()) {
                this.view.showFreeShips(this.freeShipPackages);
            }
            this.view.showAds(this.eateryId, this.ads);
        } else {
            this.currentTab = TabHistoryType.FREE_SHIP.getValue();
            if (!this.ads.isEmpty()) {
                this.view.showAdsPreview(this.ads);
            }
            this.view.replaceFreeShips(this.eateryId, this.freeShipPackages);
        }
    }


    // endregion

    // region Private Methods

    public final void requestAds(
            String url,
            LoadingMode loadingMode
    ) {
        // Loading is shown before the request, and both the result and the error path hide it
        // before anything else.
        if (this.view != null) {
            this.view.showLoading();
        }
        this.addDisposable(
                this.adsRepo.fetchAdsByUrl(url)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (res) -> {
                                    if (this.view != null) {
                                        this.view.hideLoading();
                                    }
                                    // Null data shows the error state but leaves the cached ads
                                    // and the history stream untouched.
                                    if (res.getData() != null) {
                                        switch (loadingMode) {
                                            case LOAD:
                                                // Both LOAD and LOAD_MORE replace the inherited
                                                // pagination field with the page's pagination.
                                                this.pagination = res.getPagination();
                                                // An empty first page shows the error state and
                                                // pushes the previously cached ads again through
                                                // pushAdsHistory, leaving the cache as it was.
                                                if (res.getData().isEmpty()) {
                                                    if (this.view != null) {
                                                        this.view.showError(this.eateryId);
                                                    }
                                                    this.adsRepo.pushAdsHistory(this.ads);
                                                } else {
                                                    List<AdvertisementModel> data = res.getData();
                                                    // Stops at the first ad whose collected order is
                                                    // DONE and whose payment method is COD; ads without
                                                    // a collected order are skipped, and no match leaves
                                                    // hasCodOrder unchanged.
                                                    for(AdvertisementModel item: data){
                                                        if(item.getCollectedOrder() != null
                                                                && item.getCollectedOrder().getStatus() == OrderStatus.DONE
                                                                && item.getPaymentMethod() == PaymentMethodName.COD){
                                                            this.hasCodOrder = true;
                                                            break;
                                                        }
                                                    }
                                                    if (this.view != null) {
                                                        this.view.showAds(this.eateryId, res.getData());
                                                    }
                                                    // The same list becomes the cache and is pushed as
                                                    // history after the view shows it.
                                                    this.ads = res.getData();
                                                    this.adsRepo.pushAdsHistory(res.getData());
                                                }
                                                break;
                                            // Later pages are appended to the view and the loading
                                            // row removed; the ads cache keeps only the first
                                            // page.
                                            case LOAD_MORE:
                                                this.pagination = res.getPagination();
                                                if (this.view != null) {
                                                    this.view.appendAds(this.eateryId, res.getData());
                                                }
                                                this.view.removeLoadingItem();
                                                break;
                                        }
                                    } else {
                                        this.view.showError(this.eateryId);
                                    }
                                },
                                (throwable) -> {
                                    // A failure ends the same way as an empty first page: loading
                                    // hidden, error shown, cached ads pushed again.
                                    this.view.hideLoading();
                                    this.view.showError(this.eateryId);
                                    this.adsRepo.pushAdsHistory(this.ads);
                                    throwable.printStackTrace();
                                }
                        )
        );
    }

    /**
     * Reloads the free-ship tab: a non-empty first page reselects the current tab, then replaces
     * the cached packages and stores them with setPackages, while an empty one changes nothing.
     * Null data shows the countdown and offline views; a failure shows only the offline view.
     */
    public final void requestShippingPackages(
            String url,
            LoadingMode loadingMode
    ) {
        if (this.view != null) {
            this.view.showLoading();
        }
        this.addDisposable(
                this.shippingFeeRepo.fetchPackagesByUrl(url)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (res) -> {
                                    if (this.view != null) {
                                        this.view.hideLoading();
                                    }
                                    if (res.getData() != null) {
                                        switch (loadingMode) {
                                            case LOAD:
                                                this.pagination = res.getPagination();
                                                if (!res.getData().isEmpty()) {
                                                    if (this.view != null) {
                                                        this.view.selectTab(this.currentTab);
                                                    }
                                                    this.freeShipPackages = res.getData();
                                                    this.shippingFeeRepo.setPackages(res.getData());
                                                }
                                                break;
                                            // Later pages are appended to the view and the loading
                                            // row removed; freeShipPackages is not extended.
                                            case LOAD_MORE:
                                                this.pagination = res.getPagination();
                                                if (this.view != null) {
                                                    this.view.appendFreeShips(this.eateryId, res.getData());
                                                }
                                                this.view.removeLoadingItem();
                                                break;
                                        }
                                    } else {
                                        if (this.view != null) {
                                            this.view.showCountdown(this.eateryId);
                                        }
                                        this.view.showOffline();
                                    }
                                },
                                (throwable) -> {
                                    this.view.hideLoading();
                                    this.view.showOffline();
                                    throwable.printStackTrace();
                                }
                        )
        );
    }

    /**
     * Package reload used after ad-history events in packages mode; unlike
     * requestShippingPackages, a LOAD decides the layout from both the new packages and the cached
     * ads.
     */
    public final void requestFreeShipPackages(
            String url,
            LoadingMode loadingMode
    ) {
        if (this.view != null) {
            this.view.showLoading();
        }
        this.addDisposable(
                this.shippingFeeRepo.fetchPackagesByUrl(url)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (BaseResponse<List<FreeShipModel>> res) -> {
                                    if (this.view != null) {
                                        this.view.hideLoading();
                                    }
                                    if (res.getData() != null) {
                                        switch (loadingMode) {
                                            case LOAD:
                                                this.pagination = res.getPagination();
                                                // Only an empty package page with no cached ads
                                                // gives the countdown and offline views. Otherwise
                                                // the list is cleared and the packages cached, even
                                                // if empty: e.g. 0 packages with 3 cached ads clears
                                                // the list, empties freeShipPackages and reselects
                                                // the current tab.
                                                if (res.getData().isEmpty() && this.ads.isEmpty()) {
                                                    if (this.view != null) {
                                                        this.view.showCountdown(this.eateryId);
                                                    }
                                                    if (this.view != null) {
                                                        this.view.showOffline();
                                                    }
                                                } else {
                                                    if (this.view != null) {
                                                        this.view.clearList();
                                                    }
                                                    this.freeShipPackages = res.getData();
                                                    this.shippingFeeRepo.setPackages(res.getData());
                                                    if (!this.ads.isEmpty()) {
                                                        if (this.view != null) {
                                                            this.view.selectTab(this.currentTab);
                                                        }
                                                    } else {
                                                        // With no cached ads the screen switches to a
                                                        // packages-only layout, showing the offline view and
                                                        // the full package list.
                                                        if (this.view != null) {
                                                            this.view.showOffline();
                                                        }
                                                        this.view.showFreeShipsOnly();
                                                        this.view.replaceFreeShips(this.eateryId, this.freeShipPackages);
                                                    }
                                                }
                                                break;
                                            case LOAD_MORE:
                                                this.pagination = res.getPagination();
                                                if (this.view != null) {
                                                    this.view.appendFreeShips(this.eateryId, res.getData());
                                                }
                                                this.view.removeLoadingItem();
                                                break;
                                        }
                                    } else {
                                        if (this.view != null) {
                                            this.view.showCountdown(this.eateryId);
                                        }
                                        this.view.showOffline();
                                    }
                                },
                                (throwable) -> {
                                    this.view.hideLoading();
                                    this.view.showOffline();
                                    // The countdown is added on failure only when neither the ads
                                    // nor the package cache holds anything.
                                    if (this.ads.isEmpty() && this.freeShipPackages.isEmpty()) {
                                        this.view.showCountdown(this.eateryId);
                                    }
                                    throwable.printStackTrace();
                                }
                        )
        );
    }

    /**
     * Always a first-page LOAD of the packages path for the current eateryId, routed through
     * requestFreeShipPackages.
     */
    public final void reloadShippingPackages() {
        String path = "eateries/" + this.eateryId + "/shipping-fee-packages";
        String url = "https://api.example/v7.1/" + path;
        this.requestFreeShipPackages(url.toString(), LoadingMode.LOAD);
    }

    /**
     * While adsLoaded is true, each ad-history emission triggers one package reload; each call to
     * this method adds another subscription, so repeated calls multiply the reloads.
     */
    public final void subscribePackageUpdates() {
        this.addDisposable(
                this.adsRepo.getAdsHistory()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (res) -> {
                                    if (this.adsLoaded) {
                                        this.reloadShippingPackages();
                                    }
                                },
                                (throwable) -> {
                                    // The stream ends after an error, but one last reload is still
                                    // attempted when in packages mode.
                                    throwable.printStackTrace();
                                    if (this.adsLoaded) {
                                        this.reloadShippingPackages();
                                    }
                                }
                        )
        );
    }

}
