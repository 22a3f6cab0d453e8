/*
 * Loads an advertisement's details and its collected order for a screen, and pushes them to an
 * AdvertisementActionListener view. showAds is the entry: a positive eatery id first loads that
 * eatery through EateryUseCase, and otherwise the stored eatery is used; both paths end in
 * fetchUpTurnAds. fetchUpTurnAds shows loading, fetches the ad on the io scheduler and hands the
 * result to onAdsLoaded on the main thread, where the order status picks which view callbacks
 * fire. cancelAds follows the same threading with its own success and error handlers. Every
 * subscription is registered through addDisposable, and the three services are resolved lazily on
 * first use.
 */
package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.ship.model.defination.OrderStatus;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdsUpPresenter extends BasePresenter3<AdvertisementActionListener> implements IAdsUpPresenter {

    /**
     * Read from stored preferences on the first getEateryModel call, which happens on the first
     * showAds with a non-positive eatery id.
     */
    public final Lazy eateryModel$delegate;
    public final Lazy dishService$delegate;
    public final Lazy apiService$delegate;

    public AdsUpPresenter(AdvertisementActionListener view) {
        super(view);


        // Each Lazy runs its initializer only on the first getter call, so building the presenter
        // does no service or preference lookups.
        this.apiService$delegate = LazyKt.lazy(() -> AdvertisementUsecase.getInstance());
        this.dishService$delegate = LazyKt.lazy(DishServiceProvider.INSTANCE);
        this.eateryModel$delegate = LazyKt.lazy(() -> LoshipPreferences.requireInstance().getEaterySoju());

    }

    /**
     * Runs on the main thread. Loading is hidden first, so the spinner clears even for a null ad;
     * a null ad triggers nothing else.
     */
    public static final void onAdsLoaded(AdsUpPresenter this$0, EaterySojuModel eaterySojuModel, AdvertisementModel ads) {
        this$0.view.hideLoading();
        if (ads != null) {
            Integer countUp = ads.getUpTurnCount();
            // Both callbacks receive the up-turn count, with null read as 0.
            this$0.view.onAdsRemoved(countUp != null ? countUp.intValue() : 0);
            countUp = ads.getUpTurnCount();
            this$0.view.onAdsStatusChanged(countUp != null ? countUp.intValue() : 0);
            String sectionName = ads.getSectionName();
            // A missing section name reaches the view as an empty string.
            this$0.view.onEaterySelected(eaterySojuModel, sectionName != null ? sectionName : "");
            this$0.view.onAdsSelected(ads);
            this$0.view.onAdsPositionChanged(eaterySojuModel.getId(), ads);
            // Without a collected order the view keeps what was set above; with one, its status
            // picks a branch.
            CollectedOrder cOrder = ads.getCollectedOrder();
            if (cOrder != null) {
                OrderStatus status = cOrder.getStatus();
                // A null status gets the same handling as an unlisted one: onLoadMore only.
                if (status == null) {
                    this$0.view.onLoadMore();
                    return;
                }
                switch (status) {
                    // Ordered or assigning: the status and code (empty when null) are pushed, then
                    // shipper info is cleared.
                    case ORDERED:
                    case ASSIGNING: {
                        OrderStatus currentStatus = cOrder.getStatus();
                        String code = cOrder.getCode();
                        this$0.view.onOrderStatusChanged(currentStatus, code != null ? code : "");
                        this$0.view.clearShipperInfo();
                        return;
                    }
                    // Purchasing or delivering: after the status, onOrderDetail fires only when
                    // the order has a shipper.
                    case PURCHASING:
                    case DELIVERYING: {
                        OrderStatus currentStatus = cOrder.getStatus();
                        String code = cOrder.getCode();
                        this$0.view.onOrderStatusChanged(currentStatus, code != null ? code : "");
                        if (cOrder.getShipper() == null) {
                            return;
                        }

                        this$0.view.onOrderDetail(cOrder);
                        return;
                    }
                    // Done: onLoadMore, then onOrderCancelled only if a shipper is set.
                    case DONE:
                        this$0.view.onLoadMore();
                        if (cOrder.getShipper() == null) {
                            return;
                        }

                        this$0.view.onOrderCancelled(cOrder);
                        return;
                    // Cancelled: onLoadMore then onOrderCollected, with no shipper check.
                    case CANCEL:
                        this$0.view.onLoadMore();
                        this$0.view.onOrderCollected(cOrder);
                        return;
                    // Any other status only calls onLoadMore.
                    default:
                        this$0.view.onLoadMore();
                        return;
                }
            }
        }
    }

    /**
     * Hides loading and logs the stack trace; the view gets no error callback.
     */
    public static final void onAdsError(AdsUpPresenter this$0, Throwable it) {
        this$0.view.hideLoading();
        it.printStackTrace();
    }

    /**
     * Bridge from the eatery lookup into the ad fetch, keeping the requested ad id.
     */
    public static final void onSojuLoaded(AdsUpPresenter this$0, int adId, EaterySojuModel it) {
        this$0.fetchUpTurnAds(it, adId);
    }

    public static final void logError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * A cancel failure logs, hides loading and then closes the view.
     */
    public static final void onUpTurnError(AdsUpPresenter this$0, Throwable it) {
        it.printStackTrace();
        this$0.view.hideLoading();
        this$0.view.onClose();
    }

    /**
     * onEmpty fires only when the cancel call returns a non-null ad; loading is hidden either way.
     */
    public static final void onUpTurnChecked(AdsUpPresenter this$0, AdvertisementModel ads) {
        if (ads != null) {
            this$0.view.onEmpty();
        }
        this$0.view.hideLoading();
    }

    /**
     * A null eatery model makes this a no-op: no loading shown and no request made.
     */
    public final void fetchUpTurnAds(EaterySojuModel model, int adId) {
        if (model != null) {
            this.view.showLoading();
            // The request runs on the io scheduler and results arrive on the main thread; the
            // subscription is registered with the base presenter through addDisposable.
            addDisposable(this.getApiService().fetchAdDetails(adId).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.mainThread()).subscribe(
                    (ads) -> {
                        onAdsLoaded(this, model, ads);
                    },
                    (e) -> {
                        onAdsError(this, e);
                    })
            );
        }
    }

    @Override
    public void cancelAds(int adId) {
        addDisposable(
                this.getApiService().cancelAdvertisement(adId).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.mainThread()).subscribe(
                        (ads) -> {
                            onUpTurnChecked(this, ads);
                        },
                        (e) -> {
                            onUpTurnError(this, e);
                        })
        );
    }

    /**
     * Loads the eatery by id, then chains into fetchUpTurnAds. A failure here is only logged, so
     * the view sees neither loading nor an error.
     */
    public final void fetchRemoteAds(int eateryId, int adId) {
        addDisposable(
                this.getDishService().getEaterySojuById(eateryId).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.mainThread()).subscribe(
                        (eatery) -> {
                            onSojuLoaded(this, adId, eatery);
                        },
                        (e) -> {
                            logError(e);
                        })
        );
    }

    /**
     * The cast is needed because the Lazy field is untyped.
     */
    public final AdvertisementUsecase getApiService() {
        return (AdvertisementUsecase) this.apiService$delegate.getValue();
    }

    public final EateryUseCase getDishService() {
        return (EateryUseCase) this.dishService$delegate.getValue();
    }


    public final EaterySojuModel getEateryModel() {
        return (EaterySojuModel) this.eateryModel$delegate.getValue();
    }

    /**
     * Example: showAds(12, 5) loads eatery 5 remotely before fetching ad 12, while showAds(12, 0)
     * or a negative id uses the stored eatery.
     */
    @Override
    public void showAds(int adId, int eateryId) {
        if (eateryId > 0) {
            fetchRemoteAds(eateryId, adId);
        } else {
            this.fetchUpTurnAds(getEateryModel(), adId);
        }

    }

    @Override
    public void onViewDestroyed() {
        // Local copy so the null check and the call use the same reference.
        AdvertisementActionListener currentView = this.view;
        if (currentView != null) {
            currentView.onRetry();
        }

    }
}
