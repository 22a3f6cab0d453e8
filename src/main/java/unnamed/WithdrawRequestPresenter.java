/*
 * Loads an eatery's withdraw requests page by page and pushes them to WithdrawRequestView.
 * loadInitialData fetches the first page in LOAD mode, and loadNextPage fetches a relative next
 * URL in LOAD_MORE mode; both go through fetchPage, whose subscription is registered with
 * addDisposable. handleResponse replaces or appends the list and stores the response's pagination,
 * and handleError hides loading and picks the error screen.
 */
package unnamed;

import android.os.Bundle;

import java.net.HttpURLConnection;
import retrofit2.HttpException;

import java.util.List;

import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.response.BaseResponse;

public final class WithdrawRequestPresenter extends BasePresenter3<WithdrawRequestView> implements IWithdrawRequestPresenter {
    public final EateryUseCase apiService;

    public WithdrawRequestPresenter(WithdrawRequestView view) {
        super(view);
        this.apiService = EateryUseCase.Companion.getInstance();
    }

    public static final void handleError(WithdrawRequestPresenter withdrawRequestPresenter, Throwable error) {
        withdrawRequestPresenter.view.hideLoading();
        if (error instanceof HttpException) {
            // A 404 is shown as an empty state rather than a load error; every other failure, HTTP
            // or not, ends in showLoadError.
            if (((HttpException) error).code() == HttpURLConnection.HTTP_NOT_FOUND) {
                withdrawRequestPresenter.view.showNoWithdrawRequests();
                return;
            } else {
                withdrawRequestPresenter.view.showLoadError();
                return;
            }
        }
        withdrawRequestPresenter.view.showLoadError();
    }

    public static final void handleResponse(LoadingMode loadingMode, WithdrawRequestPresenter withdrawRequestPresenter, BaseResponse baseResponse) {
        // Null data leaves the list and pagination untouched, but loading still ends.
        if (((List) baseResponse.getData()) == null) {
            withdrawRequestPresenter.view.hideLoading();
            if (loadingMode == LoadingMode.LOAD_MORE) {
                withdrawRequestPresenter.finishLoadMore();
            }
            return;
        }
        // LOAD replaces the list and scrolls to the top; LOAD_MORE appends and calls
        // finishLoadMore. Any other mode returns without hiding loading.
        switch (loadingMode) {
            case LOAD:
                withdrawRequestPresenter.pagination = baseResponse.getPagination();
                withdrawRequestPresenter.view.hideLoading();
                withdrawRequestPresenter.view.showWithdrawRequests((List) baseResponse.getData());
                withdrawRequestPresenter.view.scrollToPosition(0);
                return;
            case LOAD_MORE:
                withdrawRequestPresenter.view.hideLoading();
                withdrawRequestPresenter.pagination = baseResponse.getPagination();
                withdrawRequestPresenter.view.appendWithdrawRequests((List) baseResponse.getData());
                withdrawRequestPresenter.finishLoadMore();
                return;
            default:
                return;
        }
    }

    @Override
    public void loadNextPage(String nextUrl) {
        super.loadNextPage(nextUrl);
        // nextUrl is relative and gets the fixed API base prefixed.
        String url = "https://api.example/v7.1/" + nextUrl;
        fetchPage(url, LoadingMode.LOAD_MORE);
    }

    public final void fetchPage(String url, final LoadingMode mode) {
        // The mode is captured in the lambda so the shared handler knows whether to replace or
        // append.
        addDisposable(this.apiService.getWithdrawRequests(url).compose(SchedulerProvider.applySchedulers()).subscribe(response -> handleResponse(mode, this, response), error -> handleError(this, error)));
    }

    @Override
    public void loadInitialData(Bundle bundle) {
        view.showLoading();
        // The first page's path is built from the id of the eatery held in LoshipPreferences.
        fetchPage("users/me/eateries/" + LoshipPreferences.requireInstance().getEatery().getId() + "/withdraw-requests", LoadingMode.LOAD);
    }
}
