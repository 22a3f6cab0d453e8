/*
 * Drives a promotion picker: it loads promotions and paged coupons, searches a typed code, and
 * applies a chosen promotion. loadAllCoupons fetches promotions first and then the first coupon
 * page; loadMore follows the stored pagination's next URL. Typed text is debounced, trimmed and
 * checked by searchPromotion, and lastQuery suppresses repeated identical checks. verifyPromotion
 * validates a code and, on success, stores the promotion in the repository, which isApplied reads
 * to mark rows as selected. Apply failures go through handleApplyError, which turns the server
 * error code into a popup message. Every subscription is added to the presenter's disposables.
 */
package unnamed;

import android.util.Pair;
import android.widget.EditText;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.HttpURLConnection;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.coupon.CouponBillingModel;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.promotion_order.PromotionParam;
import lozi.loship_merchant.models.response.ErrorResponse;
import lozi.loship_merchant.models.response.Errors;
import lozi.loship_merchant.models.response.Pagination;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.LazyKt;
import retrofit2.HttpException;

public final class PromotionListPresenter extends BasePresenter3<PromotionPickerView> implements PromotionPickerPresenter {
    /**
     * Fetched from the OrderUseCase singleton on first use. The same object holds the applied
     * promotion that isApplied reads and verifyPromotion writes.
     */
    public final Lazy<OrderUseCase> repository$delegate = LazyKt.lazy(OrderUseCase.Companion::getInstance);
    /**
     * Holds the query last sent for validation; an empty value means no search is active, which is
     * what refresh checks.
     */
    public String lastQuery = "";
    /**
     * eateryId and cityId stay 0 until setEateryAndCity runs, and both are read by couponsUrl and
     * buildPromotionParam.
     */
    public int eateryId;
    public int cityId;

    public PromotionListPresenter(final PromotionPickerView view) {
        super(view);
    }

    /**
     * Builds the validation request from the code plus the current eatery and city, for example
     * code "X" with eatery 5 and city 1.
     */
    public final PromotionParam buildPromotionParam(final String code) {
        final PromotionParam param = new PromotionParam();
        param.setCode(code);
        param.setEateryId(this.eateryId);
        param.setCityId(this.cityId);
        return param;
    }

    public final void loadCoupons(final String url, final LoadingMode loadMode) {
        // Each emission pairs the pagination info with one page of coupons.
        final Observable<kotlin.Pair<Pagination, List<CouponBillingModel>>> observable = this.getRepository().getCoupons(url);
        this.addDisposable(observable
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    // Stored on every page, so loadMore always follows the next URL of the latest
                    // page.
                    this.pagination = result.getFirst();
                    // An empty page is not passed to the view, so the rows already shown stay.
                    if (!result.getSecond().isEmpty()) {
                        // The second argument is true only for load-more, which tells the view
                        // this page follows earlier ones.
                        this.view.showCoupons(this.couponsWithSelection(result.getSecond()), loadMode == LoadingMode.LOAD_MORE);
                    }
                    if (loadMode == LoadingMode.LOAD_MORE) {
                        this.finishLoadMore();
                    }
                    // Ends the loading state that loadAllCoupons started, after the coupon step
                    // rather than the promotion step.
                    this.view.hideLoading();
                }, error -> {
                    // On failure the spinner is hidden, the shown list stays unchanged and a later
                    // load-more asks for the page again.
                    error.printStackTrace();
                    if (loadMode == LoadingMode.LOAD_MORE) {
                        this.finishLoadMore();
                    }
                    this.view.hideLoading();
                }));
    }
    
    public final String couponsUrl() {
        // eateryId goes into the query string as is; for eatery 12 the path begins
        // "users/me/coupons?eateryId=12".
        return "users/me/coupons?eateryId=" + this.eateryId + "&type=loship_promotion,merchant_promotion";
    }
    
    public final OrderUseCase getRepository() {
        return this.repository$delegate.getValue();
    }
    
    @Override
    public void bindSearchView(final EditText searchView) {
        final CompositeDisposable mCompositeDisposable = this.disposables;
        // Debounced reaction to the search field's text
        final class SearchTextListener extends Lambda<Unit> implements Function1<String, Unit> {
            SearchTextListener() {
                super(1);
            }

            @Override
            public Unit invoke(String text) {
                onTextChanged(text);
                return Unit.INSTANCE;
            }

            public final void onTextChanged(String it) {
                // Empty or whitespace-only text ends the search instead of sending a request.
                if (StringUtils.isBlank(it)) {
                    PromotionListPresenter.this.view.hideClearButton();
                    PromotionListPresenter.this.resetSearch();
                    return;
                }
                PromotionListPresenter.this.view.showClearButton();
                // Trimmed before searching, so "  ab " is sent as "ab".
                PromotionListPresenter.this.searchPromotion(StringUtils.trim(it).toString());
            }
        }
        // Only text left unchanged for 1000 ms reaches the listener, so a burst of keystrokes
        // produces one search.
        final DebouncedTextWatcher watcher = new DebouncedTextWatcher(1000L);
        searchView.addTextChangedListener(watcher);
        // observeOn moves delivery to the main thread because the listener updates views. The
        // subscription is kept in the presenter's disposables.
        mCompositeDisposable.add(watcher.debouncedChanges().observeOn(SchedulerProvider.mainThread()).subscribe(new SearchTextListener()::invoke));
    }

    public final void handleApplyError(Throwable exception, String promotionCode) {
        try {
            // Reporting runs in its own try, so a failure to report does not stop the user from
            // seeing the message.
            FirebaseCrashlytics.getInstance().recordException(exception);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (exception instanceof HttpException) {
            // Other HTTP statuses, and 400 without a body, fall through to showEmptyView
            // below. Non-HTTP errors show nothing.
            if (((HttpException) exception).response().errorBody() != null && ((HttpException) exception).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                int message;
                try {
                    ResponseBody body = ((HttpException) exception).response().errorBody();
                    // The body is read exactly once, since an OkHttp ResponseBody can be consumed
                    // only once. A null body becomes "", for which Gson returns null, and then no
                    // popup is shown.
                    String orNull = body == null ? null : body.string();
                    ErrorResponse errorResponse = new com.google.gson.Gson().fromJson(orNull != null ? orNull : "", ErrorResponse.class);
                    List<Errors> errorList = errorResponse == null ? null : errorResponse.errors;
                    // An absent or empty error list returns without showing anything.
                    if (errorList != null && !errorList.isEmpty()) {
                        // Only the first error in the list decides the message.
                        Errors error = errorList.get(0);
                        // Each listed code maps to the string resource with the same number;
                        // 400437 and 400438 share one resource, and any other code gets the
                        // default promotion message.
                        switch (error.errorCode) {
                            case 400001:
                                message = R.string.err_code_400001;
                                break;
                            case 400100:
                                message = R.string.err_code_400100;
                                break;
                            case 400101:
                                message = R.string.err_code_400101;
                                break;
                            case 400102:
                                message = R.string.err_code_400102;
                                break;
                            case 400103:
                                message = R.string.err_code_400103;
                                break;
                            case 400104:
                                message = R.string.err_code_400104;
                                break;
                            case 400105:
                                message = R.string.err_code_400105;
                                break;
                            case 400106:
                                message = R.string.err_code_400106;
                                break;
                            case 400107:
                                message = R.string.err_code_400107;
                                break;
                            case 400108:
                                message = R.string.err_code_400108;
                                break;
                            case 400109:
                                message = R.string.err_code_400109;
                                break;
                            case 400110:
                                message = R.string.err_code_400110;
                                break;
                            case 400111:
                                message = R.string.err_code_400111;
                                break;
                            case 400112:
                                message = R.string.err_code_400112;
                                break;
                            case 400113:
                                message = R.string.err_code_400113;
                                break;
                            case 400114:
                                message = R.string.err_code_400114;
                                break;
                            case 400115:
                                message = R.string.err_code_400115;
                                break;
                            case 400116:
                                message = R.string.err_code_400116;
                                break;
                            case 400117:
                                message = R.string.err_code_400117;
                                break;
                            case 400118:
                                message = R.string.err_code_400118;
                                break;
                            case 400119:
                                message = R.string.err_code_400119;
                                break;
                            case 400120:
                                message = R.string.err_code_400120;
                                break;
                            case 400121:
                                message = R.string.err_code_400121;
                                break;
                            case 400122:
                                message = R.string.err_code_400122;
                                break;
                            case 400123:
                                message = R.string.err_code_400123;
                                break;
                            case 400124:
                                message = R.string.err_code_400124;
                                break;
                            case 400125:
                                message = R.string.err_code_400125;
                                break;
                            case 400126:
                                message = R.string.err_code_400126;
                                break;
                            case 400133:
                                message = R.string.err_code_400133;
                                break;
                            case 400135:
                                message = R.string.err_code_400135;
                                break;
                            case 400324:
                                message = R.string.err_code_400324;
                                break;
                            case 400409:
                                message = R.string.err_code_400409;
                                break;
                            case 400425:
                                message = R.string.err_code_400425;
                                break;
                            case 400431:
                                message = R.string.err_code_400431;
                                break;
                            case 400304:
                                message = R.string.err_code_400304;
                                break;
                            case 400305:
                                message = R.string.err_code_400305;
                                break;
                            case 400430:
                                message = R.string.err_code_400430;
                                break;
                            case 400437:
                            case 400438:
                                message = R.string.err_code_400437;
                                break;
                            case 400901:
                                message = R.string.err_code_400901;
                                break;
                            case 400902:
                                message = R.string.err_code_400902;
                                break;
                            case 400903:
                                message = R.string.err_code_400903;
                                break;
                            default:
                                message = R.string.err_default_promotion;
                        }
                        // The phone number comes from the stored profile, normalized with its
                        // country code. A missing profile or number gives "", so the popup always
                        // gets a non-null phone.
                        ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();
                        ProfileInfoModel profileInfo = profileModel != null ? profileModel.getProfile() : null;
                        String phone = (profileInfo != null && profileInfo.phoneNumber != null)
                                ? CurrencyFormatter.normalizePhone(profileModel.getProfile().getCountryCode(), profileModel.getProfile().phoneNumber)
                                : null;
                        if (phone == null) {
                            phone = "";
                        }
                        // The popup gets the message resource, the raw error code, the code the
                        // user tried and the phone number.
                        this.view.showPopup(message, error.errorCode, promotionCode, phone);
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            this.view.showEmptyView();
        }
    }

    @Override
    public void loadAllCoupons() {
        // The matching hideLoading runs in loadCoupons' callbacks, after the coupon step.
        this.view.showLoading();
        final OrderUseCase repository = this.getRepository();
        final Observable<List<PromotionModel>> observable = repository.getPromotions(this.eateryId);
        this.addDisposable(observable
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(it -> {
                    // An empty promotion list is not passed to the view.
                    if (!it.isEmpty()) {
                        this.view.showPromotions(this.withSelection(it));
                    }
                    // The first coupon page always follows, whether promotions succeeded or
                    // failed, so coupons are requested only after promotions settle.
                    this.loadCoupons(this.couponsUrl(), LoadingMode.LOAD);
                }, error -> {
                    error.printStackTrace();
                    this.loadCoupons(this.couponsUrl(), LoadingMode.LOAD);
                }));
    }

    public void onNextPageUrl(String nextPageUrl) {
        // A null next URL means the last page was reached, so loading is finished without a
        // request.
        if (nextPageUrl == null) {
            this.finishLoadMore();
            return;
        }
        // The relative next-page path is prefixed with the fixed API base address.
        this.loadCoupons("https://api.example/v7.1/" + nextPageUrl, LoadingMode.LOAD_MORE);
    }

    @Override
    public void refresh() {
        // With no stored query, the full promotion and coupon lists are reloaded.
        if (!StringUtils.isBlank((CharSequence) this.lastQuery)) {
            // Cleared first, or searchPromotion would take the same query as already sent.
            final String query = this.lastQuery;
            this.lastQuery = "";
            this.searchPromotion(query);
        } else {
            this.loadAllCoupons();
        }
    }

    public void searchPromotion(String query) {
        // A null or blank query returns at once and changes no state.
        if (!(query == null || StringUtils.isBlank(query))) {
            String trim = query.toString();
            boolean startFound = false;
            int length = trim.length() - 1;
            int i = 0;
            while (i <= length) {
                // Characters with codes up to 32 count as blank, as in String.trim. For "  ab "
                // the scan stops with i = 2 and length = 3, giving "ab".
                boolean blank = Intrinsics.compare((int) trim.charAt(!startFound ? i : length), 32) <= 0;
                // startFound becomes true once a non-blank character is found from the start; after that
                // the scan moves in from the end.
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!blank) {
                    break;
                } else {
                    length--;
                }
            }
            // A trimmed query equal to lastQuery sends no request, which keeps repeated identical
            // text from validating the same code again.
            if (!Intrinsics.areEqual((Object) trim.subSequence(i, length + 1).toString(), (Object) this.lastQuery)) {
                if (query == null) {
                    query = "";
                }
                this.lastQuery = query;
                this.view.showLoading();
                final OrderUseCase repository = this.getRepository();
                // The first half of the returned pair is the matching promotion, or null when the
                // code matched nothing.
                final Observable<Pair<PromotionModel, Double>> observable = repository.validatePromotion("https://promotions.example/v6.1/promotions", this.buildPromotionParam(query));
                this.addDisposable(observable
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(pair -> {
                            this.view.hideLoading();
                            final PromotionModel promotion = pair.first;
                            final Unit unit;
                            if (promotion != null) {
                                // The applied flag lets the view mark the match if it is the
                                // promotion already chosen.
                                this.view.showSearchResult(new kotlin.Pair<>(promotion, this.isApplied(promotion)));
                                this.view.hideEmptyView();
                                unit = Unit.INSTANCE;
                            }
                            else {
                                unit = null;
                            }
                            if (unit == null) {
                                // A null promotion shows the not-found row.
                                this.view.showEmptyView();
                            }
                        }, error -> {
                            // A failed request shows the same not-found row as a code with no
                            // match.
                            error.printStackTrace();
                            this.view.hideLoading();
                            this.view.showEmptyView();
                        }));
            }
        }
    }

    @Override
    public void setEateryAndCity(final int eateryId, final int cityId) {
        this.eateryId = eateryId;
        this.cityId = cityId;
    }

    @Override
    public void verifyPromotion(final PromotionModel promotion) {
        // A null promotion or a null code does nothing.
        if (promotion != null) {
            final String code = promotion.getCode();
            if (code != null) {
                final OrderUseCase repository = this.getRepository();
                final Observable<Pair<PromotionModel, Double>> observable = repository.validatePromotion("https://promotions.example/v6.1/promotions", this.buildPromotionParam(code));
                this.addDisposable(observable.compose(SchedulerProvider.applySchedulers()).subscribe(pair -> {
                    final PromotionPickerView currentView = this.view;
                    if (currentView != null) {
                        final Unit unit;
                        // The promotion is stored as applied before the picker closes, so later
                        // isApplied calls see it.
                        if (pair.first != null) {
                            this.getRepository().setPromotion(promotion);
                            currentView.closePicker();
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        // When validation returns no promotion, only the not-found row is hidden
                        // and the picker stays open.
                        if (unit == null) {
                            currentView.hideEmptyView();
                        }
                    }
                }, error -> {
                    error.printStackTrace();
                    // Errors go through handleApplyError with the tried code, so the popup can
                    // show it.
                    this.handleApplyError(error, promotion.getCode());
                }));
            }
        }
    }

    /** Clears the finished search: its query and the not-found row. */
    public final void resetSearch() {
        // Clearing lastQuery lets the same code be searched again later.
        this.lastQuery = "";
        this.view.hideEmptyView();
    }

    /** The promotion applied to the checkout is shown as selected. */
    public final boolean isApplied(final PromotionModel promotion) {
        final PromotionModel applied = this.getRepository().getPromotion();
        // Compares ids, so a different object with the same id counts as applied; null on either
        // side gives false.
        return applied != null && promotion != null && applied.getId() == promotion.getId();
    }

    public final List<kotlin.Pair<PromotionModel, Boolean>> withSelection(final List<PromotionModel> promotions) {
        final List<kotlin.Pair<PromotionModel, Boolean>> pairs = new java.util.ArrayList<>();
        for (PromotionModel promotion : promotions) {
            pairs.add(new kotlin.Pair<>(promotion, this.isApplied(promotion)));
        }
        return pairs;
    }

    public final List<kotlin.Pair<CouponBillingModel, Boolean>> couponsWithSelection(final List<CouponBillingModel> coupons) {
        final List<kotlin.Pair<CouponBillingModel, Boolean>> pairs = new java.util.ArrayList<>();
        for (CouponBillingModel coupon : coupons) {
            // Uses the coupon's own promotion, and a coupon with a null promotion is never marked
            // selected.
            pairs.add(new kotlin.Pair<>(coupon, this.isApplied(coupon.getPromotion())));
        }
        return pairs;
    }

    /** The list's end was reached: the next page of coupons, once, while there is one. */
    @Override
    public void loadMore() {
        // Does nothing before the first coupon page sets pagination. loadingMore is set before the
        // request, so further calls do nothing while it stays set.
        if (this.pagination != null && !this.loadingMore) {
            this.loadingMore = true;
            this.onNextPageUrl(this.pagination.getNextUrl());
        }
    }
}
