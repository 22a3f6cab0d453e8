package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.defination.ReviewType;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.response.Pagination;
import lozi.loship_merchant.models.review.ReviewMapperKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lozi.loship_merchant.models.review.ReviewResponse;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.LazyKt;

public final class ReviewListPresenter extends BasePresenter3<ReviewView> implements ReviewView2 {

    /**
     * Both services are created on first use through the shared factory functions, not in the
     * constructor.
     */
    public final Lazy apiServiceLazy;
    public final Lazy repositoryLazy;
    public Integer eateryId;
    /**
     * Defaults to the all-reviews filter. showReviewType ignores a request for the type that is
     * already set.
     */
    public ReviewType reviewType = ReviewType.ALl_REVIEW;

    public ReviewListPresenter(ReviewView reviewView) {
        super(reviewView);
        Intrinsics.checkNotNullParameter(reviewView, "view");

        apiServiceLazy = LazyKt.lazy(MerchantApiProvider.instance);
        repositoryLazy = LazyKt.lazy(ReviewRepositoryFactory.instance);
    }

    /**
     * Runs when the eatery loads. The record is saved first, so a later showReviewType can rebuild
     * the summary without another fetch; then the first page is requested. Example: for id 42, if
     * reviewType.getValue() returned 5, the request path is eateries/42/reviews?rating=5&limit=8
     * in LOAD mode.
     */
    public static final void onEateryLoaded(ReviewListPresenter reviewListPresenter, ReviewView reviewView, int id, EaterySojuModel eaterySojuModel) {
        Intrinsics.checkNotNullParameter(reviewListPresenter, "this$0");
        reviewListPresenter.getRepository().saveEaterySoju(eaterySojuModel);
        Intrinsics.checkNotNullExpressionValue(eaterySojuModel, "it");
        reviewView.showReviewSummary(eaterySojuModel, reviewListPresenter.reviewType);
        reviewListPresenter.loadReviews("eateries/" + id + "/reviews?rating=" + reviewListPresenter.reviewType.getValue() + "&limit=8", LoadingMode.LOAD);
    }

    /**
     * When the eatery fails to load, the empty state is shown and no review request is made.
     */
    public static final void onEateryLoadFailed(ReviewView reviewView, Throwable th) {
        th.printStackTrace();
        reviewView.showEmpty();
    }

    /**
     * pagination is replaced from the response on every success, before the items are handled, so
     * the next page request sees the latest pagination.
     */
    public static final void onReviewsLoaded(ReviewView reviewView, ReviewListPresenter reviewListPresenter, LoadingMode loadingMode, Pair result) {
        Intrinsics.checkNotNullParameter(reviewListPresenter, "this$0");
        Intrinsics.checkNotNullParameter(loadingMode, "$loadingMode");
        reviewView.hideLoading();
        reviewListPresenter.pagination = (Pagination) result.getFirst();
        switch (loadingMode) {
            case LOAD:
                // LOAD replaces the list, or shows the empty state when the page has no reviews.
                if (!((Collection) result.getSecond()).isEmpty()) {
                    // These callbacks forward photo taps to showPhotos and order-code taps to
                    // openOrder; toRecycleItems receives them along with the reviews.
                    final class PhotoListMapper extends Lambda implements Function2 {
                        public PhotoListMapper() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object photos, Object index) {
                            onPhotos((List<String>) photos, ((Number) index).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void onPhotos(List<String> photos, int index) {
                            Intrinsics.checkNotNullParameter(photos, "photos");
                            reviewView.showPhotos(photos, index);
                        }
                    }

                    final class PhotoCodeMapper extends Lambda implements Function1 {
                        public PhotoCodeMapper() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object code) {
                            onCode((String) code);
                            return Unit.INSTANCE;
                        }

                        public final void onCode(String code) {
                            Intrinsics.checkNotNullParameter(code, "code");
                            reviewView.openOrder(code);
                        }
                    }

                    reviewView.setItems(ReviewMapperKt.toRecycleItems((List) result.getSecond(), new PhotoListMapper(), new PhotoCodeMapper()));
                    break;
                } else {
                    reviewView.showEmpty();
                    break;
                }
            case LOAD_MORE:
                // LOAD_MORE appends only a non-empty page. An empty page leaves the list
                // unchanged, and finishLoadMore runs in both cases.
                if (!((Collection) result.getSecond()).isEmpty()) {
                    final class PhotoListMapper2 extends Lambda implements Function2 {
                        public PhotoListMapper2() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object photos, Object index) {
                            onPhotos((List<String>) photos, ((Number) index).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void onPhotos(List<String> photos, int index) {
                            Intrinsics.checkNotNullParameter(photos, "photos");
                            reviewView.showPhotos(photos, index);
                        }
                    }

                    final class PhotoCodeMapper2 extends Lambda implements Function1 {
                        public PhotoCodeMapper2() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object code) {
                            onCode((String) code);
                            return Unit.INSTANCE;
                        }

                        public final void onCode(String code) {
                            Intrinsics.checkNotNullParameter(code, "code");
                            reviewView.openOrder(code);
                        }
                    }

                    reviewView.addItems(ReviewMapperKt.toRecycleItems((List) result.getSecond(), new PhotoListMapper2(), new PhotoCodeMapper2()));
                }
                reviewListPresenter.finishLoadMore();
                break;
            // Any other loading mode only hides the loading indicator and stores the pagination.
            default:
                break;
        }
    }

    /**
     * Each failure hides loading and logs the error. A first load falls back to the empty state,
     * while a failed load-more only ends the load-more state and keeps the items already shown.
     */
    public static final void onReviewsLoadFailed(ReviewView reviewView, LoadingMode loadingMode, ReviewListPresenter reviewListPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(loadingMode, "$loadingMode");
        Intrinsics.checkNotNullParameter(reviewListPresenter, "this$0");
        reviewView.hideLoading();
        th.printStackTrace();
        if (loadingMode == LoadingMode.LOAD) {
            reviewView.showEmpty();
        } else {
            reviewListPresenter.finishLoadMore();
        }
    }

    public final EateryUseCase getApiService() {
        // The lazy holds whatever MerchantApiProvider returns, cast here to EateryUseCase.
        return (EateryUseCase) this.apiServiceLazy.getValue();
    }

    /**
     * Holds the cached eatery record between showRating and showReviewType.
     */
    public final LoshipPreferences getRepository() {
        return (LoshipPreferences) this.repositoryLazy.getValue();
    }

    /**
     * Shows loading, then subscribes. The subscription is registered with addSubscription. url is
     * the review path or next-page reference.
     */
    public final void loadReviews(String url, LoadingMode loadingMode) {
        // The view is read once and captured by both callbacks.
        ReviewView reviewView = this.view;
        reviewView.showLoading();
        // The pair carries the pagination first and the reviews second, which matches how
        // onReviewsLoaded unpacks it.
        Observable<Pair<Pagination, List<ReviewResponse>>> observable = getApiService().getReviewsPage(url).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(result -> onReviewsLoaded(reviewView, this, loadingMode, result), th -> onReviewsLoadFailed(reviewView, loadingMode, this, th)));
    }

    /**
     * super runs first even when nextUrl is null. A null nextUrl means there is no next page and nothing
     * is requested.
     */
    @Override
    public void loadNextPage(String nextUrl) {
        super.loadNextPage(nextUrl);
        if (nextUrl == null) {
            return;
        }
        // nextUrl is appended to the fixed base address by plain string concatenation, with no
        // separator added.
        loadReviews(Intrinsics.stringPlus("https://reviews.example/v7.1/", nextUrl), LoadingMode.LOAD_MORE);
    }

    @Override
    public void showRating(int id) {
        // Stored so that showReviewType can rebuild the review path later.
        this.eateryId = Integer.valueOf(id);
        ReviewView reviewView = this.view;
        Observable<EaterySojuModel> observable = getApiService().getEaterySojuById(id).compose(SchedulerProvider.applySchedulers());
        // On success, onEateryLoaded saves the record and starts the first review load; on
        // failure, the empty state is shown.
        addDisposable(observable.subscribe(model -> onEateryLoaded(this, reviewView, id, model), th -> onEateryLoadFailed(reviewView, th)));
    }

    @Override
    public void showReviewType(ReviewType reviewType) {
        Intrinsics.checkNotNullParameter(reviewType, "reviewType");
        // Selecting the current type again does nothing, which avoids a duplicate reload.
        if (this.reviewType == reviewType) {
            return;
        }
        this.reviewType = reviewType;
        ReviewView reviewView = this.view;
        EaterySojuModel eaterySoju = getRepository().getEaterySoju();
        // Without a cached record, the new type is kept but nothing reloads; it takes effect on
        // the next load that reads reviewType.
        if (eaterySoju == null) {
            return;
        }
        reviewView.showReviewSummary(eaterySoju, this.reviewType);
        // Reloads page one in LOAD mode, so the list is replaced rather than appended to.
        loadReviews("eateries/" + this.eateryId + "/reviews?rating=" + this.reviewType.getValue() + "&limit=8", LoadingMode.LOAD);
    }
}
