/*
 * Loads the stored eatery's ad "up" history into the view as paged rows sorted newest or oldest,
 * together with the remaining up-turn count and the eatery's advertisement package. Every request
 * here is registered through addDisposable and runs through SchedulerProvider.applySchedulers.
 * Each history answer overwrites pagination, and loadNextPage reads its nextUrl, so appending only
 * works once a first page has arrived. The turn-count request always ends by loading the first
 * history page in the current sortOrder, whether the count succeeded or failed.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import lozi.loship_merchant.models.ads.AdsUpHistoryModelKt;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.Pagination;

public final class AdsUpHistoryPresenter extends BasePresenter3<QuoteView>
        implements OrderDetailView2 {
    /**
     * ApiServiceHolder supplies the use case from EateryUseCase.Companion.getInstance() the first
     * time getApi() is called; later calls reuse that value.
     */
    public final Lazy<EateryUseCase> apiLazy = LazyKt.lazy(ApiServiceHolder.INSTANCE);

    /**
     * Appended directly after "sort=" in buildHistoryPath; dismiss and showEmpty set it, and the
     * turn-count callbacks reuse whatever value was last set.
     */
    public String sortOrder = "newest";

    /** The page the last history answer described; its nextUrl is the next page to load. */
    public Pagination pagination;

    public AdsUpHistoryPresenter(QuoteView view) {
        super(view);
    }

    @Override
    public void dismiss() {
        view.showLoading();
        // LOAD replaces the list rather than appending; e.g. eatery 42 requests
        // "eateries/42/up-histories?sort=newest".
        sortOrder = "newest";
        loadHistory(buildHistoryPath() + sortOrder, LoadingMode.LOAD);
    }

    @Override
    public void showEmpty() {
        view.showLoading();
        sortOrder = "oldest";
        loadHistory(buildHistoryPath() + sortOrder, LoadingMode.LOAD);
    }

    @Override
    public void showError() {
        view.showLoading();
        // The history load is started from both callbacks, so the list still loads when the count
        // request fails.
        addDisposable(getApi().getAdWalletUpTurns(getEateryId())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        this::onTurnCountLoaded,
                        this::onTurnCountError));
    }

    @Override
    public void hideLoading() {
        view.showLoading();
        addDisposable(getApi().getAdvertisePackages(getEateryId())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        this::onAdvertisementLoaded,
                        this::onAdvertisementError));
    }


    @Override
    public void loadNextPage() {
        // No page loaded yet, or a last page without nextUrl, makes this a silent no-op.
        String url = pagination == null ? null : pagination.getNextUrl();
        if (url == null) return;
        // nextUrl is joined to an absolute base here, whereas first-page loads pass only the
        // relative path.
        loadHistory("https://api.example/v7.1/" + url, LoadingMode.LOAD_MORE);
    }

    /**
     * loadMode travels to onHistoryLoaded, where it decides between replacing and appending.
     */
    public final void loadHistory(String url, LoadingMode loadMode) {
        addDisposable(getApi().getAdsUpHistorySections(url)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        response -> onHistoryLoaded(loadMode, response),
                        this::onHistoryError));
    }

    private void onTurnCountLoaded(Integer turnCount) {
        view.showCount(turnCount);
        view.showError(sortOrder);
        loadHistory(buildHistoryPath() + sortOrder, LoadingMode.LOAD);
    }

    private void onTurnCountError(Throwable throwable) {
        throwable.printStackTrace();
        // A failed count is shown as 0 before the history load goes ahead.
        view.showCount(0);
        view.showError(sortOrder);
        loadHistory(buildHistoryPath() + sortOrder, LoadingMode.LOAD);
    }

    private void onHistoryLoaded(LoadingMode loadMode, BaseResponse response) {
        // Overwritten on LOAD as well, so changing the sort restarts paging from the new first
        // page.
        pagination = response.getPagination();
        // The tap lambda forwards a chosen row to view.showAnnouncement.
        final List<AdsUpHistoryItem> adsUpHistoryItems = AdsUpHistoryModelKt.toAdsUpHistoryRecycleItems(
                AdsUpHistoryModelKt.toAdsUpHistorySections((List) response.getData()),
                loadMode,
                quoteItem -> {
                    view.showAnnouncement(quoteItem);
                    return Unit.INSTANCE;
                });

        // LOAD_MORE also removes the trailing loading row; a mode not listed here skips both list
        // calls but still hides loading.
        switch (loadMode) {
            case LOAD:
                view.showAnnouncements(adsUpHistoryItems);

                break;
            case LOAD_MORE:
                view.showMoreAnnouncements(adsUpHistoryItems);
                view.removeLoadingItem();
                break;
        }
        view.hideLoading();
    }

    private void onHistoryError(Throwable throwable) {
        throwable.printStackTrace();
        // pagination is left unchanged, so a later loadNextPage asks for the same nextUrl again.
        view.hideLoading();

    }

    private void onAdvertisementLoaded(AdvertisementModel adv) {
        Unit finish;
        view.hideLoading();
        if (adv == null) {
            finish = null;
        } else {
            view.showAdvertisement(adv);
            finish = Unit.INSTANCE;
        }
        // No advertisement package: show the empty state instead
        if (finish == null) {
            view.showEmpty();
        }
    }

    private void onAdvertisementError(Throwable throwable) {
        throwable.printStackTrace();
        view.hideLoading();
        // A failed request leads to the same empty state as a null package.
        view.showEmpty();

    }

    public final EateryUseCase getApi() {
        return apiLazy.getValue();
    }

    public final int getEateryId() {
        // Read on every call, so paths follow whichever eatery is currently stored.
        return LoshipPreferences.requireInstance().getEatery().getId();
    }

    public final String buildHistoryPath() {
        // For eatery 7 this yields "eateries/7/up-histories?sort=", which callers complete with
        // sortOrder.
        return "eateries/"+getEateryId()+"/up-histories?sort=";
    }

}
