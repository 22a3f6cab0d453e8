/*
 * Drives a paginated ratings list. onStart and refreshView request the first page, and
 * loadNextPage requests a given URL. Both go through loadRatings with a LoadingMode that tells the
 * two static handlers how to update the view. The repository and the session preferences are
 * resolved lazily on first use. After each non-null response the pagination field is overwritten;
 * errors leave it as it was.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.redirect.TypeApi;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.Pagination;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public class RatingsPresenter extends BasePresenter3<RatingLosupplyView> implements AdsPromotionView2 {

    public final Lazy apiService = LazyKt.lazy(DataRepository.Companion::getInstance);

    public final Lazy session = LazyKt.lazy(SessionFactory.INSTANCE);

    /**
     * Static, with the presenter passed in, so the lambdas in loadRatings only forward their
     * captured values. Loading is hidden before the null check, so a null response still clears
     * it.
     */
    public static final void handleRatingsResponse(RatingsPresenter this$0, LoadingMode $loadingMode, BaseResponse it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($loadingMode, "$loadingMode");
        RatingLosupplyView ratingView = this$0.view;
        if (ratingView != null) {
            ratingView.hideLoading();
        }
        if (it == null) {
            return;
        }
        switch ($loadingMode) {
            case LOAD:
                RatingLosupplyView ratingView2 = this$0.view;
                Pagination pagination = it.getPagination();
                // A first load publishes the total count, or 0 when the response has no
                // pagination, before handing over the list.
                ratingView2.showRatingCount(pagination == null ? 0 : pagination.getTotal());
                RatingLosupplyView ratingView3 = this$0.view;
                if (ratingView3 != null) {
                    Object data = it.getData();
                    Intrinsics.checkNotNullExpressionValue(data, "it.data");
                    ratingView3.showMoreRatings((List) data);
                }
                break;
            case LOAD_MORE:
                RatingLosupplyView ratingView4 = this$0.view;
                if (ratingView4 != null) {
                    Object data2 = it.getData();
                    Intrinsics.checkNotNullExpressionValue(data2, "it.data");
                    ratingView4.showRatings((List) data2);
                }
                // LOAD_MORE requests never call showLoading, so finishLoadMore is their only
                // completion signal, here on success and in handleRatingsError on failure.
                this$0.finishLoadMore();
                break;
        }
        this$0.pagination = it.getPagination();
    }

    public static final void handleRatingsError(LoadingMode $loadingMode, RatingsPresenter this$0, Throwable th) {
        Intrinsics.checkNotNullParameter($loadingMode, "$loadingMode");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Errors are never shown to the user; each mode only ends its own loading state.
        switch ($loadingMode) {
            case LOAD:
                RatingLosupplyView ratingView = this$0.view;
                if (ratingView == null) {
                    break;
                }
                ratingView.hideLoading();
                break;

            case LOAD_MORE:
                this$0.finishLoadMore();
                break;
        }
    }

    public RatingsPresenter(RatingLosupplyView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void loadNextPage(String url) {
        super.loadNextPage(url);
        // super.loadNextPage runs before the null check, so it runs even when there is no next
        // URL.
        if (url == null) {
            return;
        }
        loadRatings(url, LoadingMode.LOAD_MORE);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadFirstPage();
    }

    @Override
    public void refreshView() {
        loadFirstPage();
    }

    /**
     * Builds a relative URL scoped by API type: with TypeApi.PUBLIC and city id 5 it yields
     * cities/5/supplies/ratings?limit=8, and otherwise eatery id 12 gives
     * eateries/12/supplies/ratings?limit=8.
     */
    public String buildRatingsUrl() {
        String scope;
        if (getSession().getTypeApi() == TypeApi.PUBLIC) {
            scope = "cities/" + getSession().getCityId();
        } else {
            scope = "eateries/" + getSession().getEatery().getId();
        }
        String url = scope + "/supplies/ratings?limit=8";
        return url;
    }


    public DataRepository getApiService() {
        return (DataRepository) this.apiService.getValue();
    }

    public final LoshipPreferences getSession() {
        return (LoshipPreferences) this.session.getValue();
    }

    public void loadFirstPage() {
        loadRatings(buildRatingsUrl(), LoadingMode.LOAD);
    }

    public void loadRatings(String url, LoadingMode loadingMode) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(loadingMode, "loadingMode");
        // Only a first load shows the full loading view.
        if (loadingMode == LoadingMode.LOAD) {
            RatingLosupplyView ratingView2 = this.view;
            if (ratingView2 != null) {
                ratingView2.showLoading();
            }
        }
        subscribe(getApiService().getRatingsByUrl(url), response -> handleRatingsResponse(this, loadingMode, response),
                e -> handleRatingsError(loadingMode, this, e));
    }

}
