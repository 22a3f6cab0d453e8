/*
 * Drives a top-ads screen by loading the top eateries, then the count of eateries using ads, and
 * separately the ad packages paired with a fixed color list, pushing each result to the view.
 * Every request goes through the shared scheduler transformer, and its subscription is registered
 * with addDisposable so the base presenter can dispose it. The repository and colors are resolved
 * lazily on first use. However the list load ends (items, empty or error), fetchEateryCount
 * follows with the list size or zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.ads.TotalEateryUseAds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EateryAdsPresenter extends BasePresenter3<TopAdsView> implements TopAdsPresenter {
    public EateryAdsPresenter(TopAdsView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Resolved on the first getRepository call through RepositoryProvider.
     */
    public final Lazy repository = LazyKt.lazy(RepositoryProvider.INSTANCE);
    public final Lazy colors = LazyKt.lazy(ColorListProvider.INSTANCE);

    /**
     * listSize is only forwarded to updateItemCount; a failed count request is printed and the
     * view gets no count update.
     */
    public void fetchEateryCount(int listSize) {
        this.addDisposable(this.getRepository().fetchUseCount()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(ads -> onCountLoaded(this, listSize, ads), th -> {
                    th.printStackTrace();
                }));
    }

    public static final void onCountLoaded(EateryAdsPresenter presenter, int listSize, TotalEateryUseAds totalEateryUseAds) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // The count goes through NumberUtils.toIntOrZero before reaching the view, together with
        // the number of entries already shown.
        presenter.view.updateItemCount(
                NumberUtils.toIntOrZero(totalEateryUseAds.getCountEateriesUseAd()),
                listSize);
    }

    @Override
    public void loadEateries() {
        // Loading is shown before the request; onListLoaded and onLoadError both hide it.
        this.view.showLoading();
        this.addDisposable(this.getRepository().fetchTopTen()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(list -> onListLoaded(this, list), throwable -> onLoadError(this, throwable))
        );
    }

    public static final void onListLoaded(EateryAdsPresenter presenter, final List list) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideLoading();
        // Example: an empty list shows the empty state and fetches the count with 0; a list of
        // three items is set on the view and the count is fetched with 3.
        if (list.isEmpty()) {
            presenter.view.showEmptyState();
            presenter.fetchEateryCount(0);
        } else {
            presenter.view.setEateryTopAds(list);
            presenter.fetchEateryCount(list.size());
        }
    }

    public static final void onLoadError(EateryAdsPresenter presenter, final Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        throwable.printStackTrace();
        presenter.view.hideLoading();
        // An error is handled like an empty result, so the screen still shows the empty state and
        // asks for the ad count.
        presenter.view.showEmptyState();
        presenter.fetchEateryCount(0);
    }

    @Override
    public void loadEateryColors() {
        this.addDisposable(this.getRepository().fetchAdsPackages()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(list -> onEateriesLoaded(this, list), th -> {
                    th.printStackTrace();
                }));
    }

    public static final void onEateriesLoaded(EateryAdsPresenter presenter, final List list) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        TopAdsView view = presenter.view;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // getColors returns the lazily built seven-entry list, the same object on every call after
        // the first.
        view.showAdvertisements(list, presenter.getColors());
    }

    public final AdvertisementUsecase getRepository() {
        return (AdvertisementUsecase) this.repository.getValue();
    }

    public final ArrayList<Integer> getColors() {
        return (ArrayList) this.colors.getValue();
    }
}
