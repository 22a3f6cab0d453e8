/*
 * Drives the promotion-code screen. startWithCode stores the code and buyer eatery id and fetches
 * the promotion, which is then shown. When the promotion reports unsupported dishes, every page of
 * those dishes is loaded before the list goes to the view. proceedWithPromotion blocks a promotion
 * whose usage has reached 100 percent; otherwise it fetches the code again and applies it only if
 * the returned code matches. Each request is added as a disposable and hides the view's loading
 * state on success and failure. Server errors are recorded and their first error code is mapped to
 * a message.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.PromotionUnsupportedModel;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.response.ErrorResponse;
import lozi.loship_merchant.models.response.Errors;

import okhttp3.ResponseBody;
import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.HttpException;

public final class PromotionCodePresenter extends BaseScreenPresenter<IPromotionCodeView> implements IPromotionCodePresenter {
    /**
     * Empty until startWithCode sets it; it is built into the request URLs and is passed to the
     * view with every error message.
     */
    public String promotionCode = "";
    /**
     * Both lazies use factories whose invoke calls OrderUseCase.Companion.getInstance(), run on
     * the first getPromotionService or getPromotionCodeService call.
     */
    public final Lazy<OrderUseCase> promotionServiceLazy = LazyKt.lazy(PromotionServiceFactory.INSTANCE);
    public final Lazy<OrderUseCase> promotionCodeServiceLazy = LazyKt.lazy(PromotionCodeServiceFactory.INSTANCE);
    /**
     * Null until fetchPromotion receives data; proceedWithPromotion does nothing while it is null.
     */
    public PromotionModel promotion;

    /**
     * Collects dishes across all pages of one load; only the first page clears it, and later pages
     * append.
     */
    public List<PromotionUnsupportedModel> unsupportedDishes = new ArrayList<>();
    public int buyerEateryId;

    public PromotionCodePresenter(IPromotionCodeView view) {
        super(view);
    }

    /**
     * Fetches the promotion for the stored code again. It is applied and the view told only when
     * the returned code equals promotionCode exactly (String.equals is case-sensitive); otherwise
     * the generic promotion warning is shown. A response without data only hides the loading
     * state.
     */
    public final void checkPromotionCode() {
        view.showLoading();
        String url = "https://promo-api.example/v6.1/promotions/code:" + promotionCode;
        addDisposable(
            getPromotionCodeService().getPromotionByUrl(url).compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> {
                    view.hideLoading();
                    PromotionModel promotionModel = response.getData();
                    if (promotionModel != null) {
                        if (promotionModel.getCode().equals(promotionCode)) {
                            getPromotionService().setPromotion(promotion);
                            view.onPromotionApplied();
                        } else {
                            showErrorMessage(R.string.tv_warning_promotion, 0);
                        }
                    }
                },
                it -> {
                    view.hideLoading();
                    it.printStackTrace();
                    this.handleError(it);
                })
        );
    }

    /**
     * Turns a next-page path into a full URL by dropping one leading slash before appending it to
     * the base. For example, "/promotions/X/unsupported-dishes?page=2" is appended as
     * "promotions/X/unsupported-dishes?page=2", so no double slash results.
     */
    public final void loadNextPage(String nextUrl) {
        String url = nextUrl;
        // substring(0, 1) needs at least one character, and both callers reach this only after
        // checking that the next URL is not empty.
        String firstChar = url.substring(0, 1);
        if ("/".equals(firstChar)) {
            url = url.substring(1);
        }
        loadDishesPage("https://merchant-api.example/v7.1/" + url);
    }

    /**
     * Loads the first page of dishes the promotion does not cover for this eatery and replaces the
     * list with it. It then either follows the next URL through loadNextPage or, when there is no
     * next URL or the page is empty, notifies the view.
     */
    public final void loadUnsupportedDishes() {
        view.showLoading();
        String url = "https://merchant-api.example/v7.1/promotions/" + promotionCode + "/unsupported-dishes?buyerEateryId=" + buyerEateryId;
        addDisposable(
            getPromotionService().getUnsupportedPromotionsWithDish(url)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    pagingPromotionUnsupportedModelResponse -> {
                        view.hideLoading();
                        mPagination = pagingPromotionUnsupportedModelResponse.first;
                        unsupportedDishes.clear();
                        unsupportedDishes.addAll(pagingPromotionUnsupportedModelResponse.second);
                        // An empty page ends paging even when a next URL is still present.
                        if (pagingPromotionUnsupportedModelResponse.first != null
                            && !mPagination.getNextUrl().isEmpty()
                            && pagingPromotionUnsupportedModelResponse.second != null
                            && !pagingPromotionUnsupportedModelResponse.second.isEmpty()
                        ) {
                            loadNextPage(mPagination.getNextUrl());
                        } else {
                            notifyDishesLoaded();
                        }
                    },
                    throwable -> {
                        view.hideLoading();
                        throwable.printStackTrace();
                    })
        );
    }

    /**
     * Loads a later page and appends its dishes, going on through loadNextPage until a page has no
     * next URL or no dishes. Each page is its own request with its own loading state. For example,
     * pages of 3, 2 and 0 dishes leave 5 dishes in the list when paging ends.
     */
    public final void loadDishesPage(String url) {
        view.showLoading();
        addDisposable(
            getPromotionService().getUnsupportedPromotionsWithDish(url)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    pagingPromotionUnsupportedModelResponse -> {
                        view.hideLoading();
                        mPagination = pagingPromotionUnsupportedModelResponse.first;
                        unsupportedDishes.addAll(pagingPromotionUnsupportedModelResponse.second);
                        if (pagingPromotionUnsupportedModelResponse.first != null
                            && !mPagination.getNextUrl().isEmpty()
                            && pagingPromotionUnsupportedModelResponse.second != null
                            && !pagingPromotionUnsupportedModelResponse.second.isEmpty()
                        ) {
                            loadNextPage(mPagination.getNextUrl());
                        } else {
                            notifyDishesLoaded();
                        }
                    },
                    throwable -> {
                        view.hideLoading();
                        throwable.printStackTrace();
                        // Unlike the first page, a failure here still shows the dishes gathered
                        // from earlier pages.
                        notifyDishesLoaded();
                    })
        );
    }

    public final OrderUseCase getPromotionService() {
        return promotionServiceLazy.getValue();
    }

    /**
     * Fetches the promotion for the given code, stores and shows it, and starts the
     * unsupported-dishes load when the promotion reports such dishes. Failures are only printed,
     * so the view shows no error message for them.
     */
    @Override
    public void fetchPromotion(String promotionCode) {
        view.showLoading();
        // The URL uses the parameter, while the unsupported-dishes load that may follow uses the
        // promotionCode field; startWithCode sets both to the same value.
        String url = "https://promo-api.example/v6.1/promotions/code:" + promotionCode;
        addDisposable(getPromotionCodeService().getPromotionByUrl(url).compose(SchedulerProvider.applySchedulers()).subscribe(
            response -> {
                view.hideLoading();

                PromotionModel data = response.getData();
                if (data != null) {
                    promotion = data;
                    view.showPromotion(data);
                    if (promotion != null && promotion.isHaveUnsupportedDishes())
                        loadUnsupportedDishes();
                }

            },
            this::logError
        ));
    }

    public final OrderUseCase getPromotionCodeService() {
        return promotionCodeServiceLazy.getValue();
    }

    /**
     * Records the error to Crashlytics. For an HTTP error it then parses the body as an
     * ErrorResponse and shows the message for the first error's code. Non-HTTP errors, and HTTP
     * errors whose body lists no errors, show no message.
     */
    public final void handleError(Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (throwable instanceof HttpException) {

            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            try {
                ErrorResponse errorResponse =
                    new com.google.gson.Gson().fromJson(errorBody == null ? "" : errorBody.string(), ErrorResponse.class);
                List<Errors> errorList = errorResponse == null ? null : errorResponse.errors;
                if (errorList != null && errorList.size() > 0) {
                    int errRes;
                    // Only the first error decides the message. For example, a first error code of
                    // 400437 or 400438 shows err_code_400437, and an unlisted code such as 400127
                    // shows err_default_promotion.
                    switch (errorList.get(0).errorCode) {
                        case 400001:
                            errRes = R.string.err_code_400001;
                            break;
                        case 400100:
                            errRes = R.string.err_code_400100;
                            break;
                        case 400101:
                            errRes = R.string.err_code_400101;
                            break;
                        case 400102:
                            errRes = R.string.err_code_400102;
                            break;
                        case 400103:
                            errRes = R.string.err_code_400103;
                            break;
                        case 400104:
                            errRes = R.string.err_code_400104;
                            break;
                        case 400105:
                            errRes = R.string.err_code_400105;
                            break;
                        case 400106:
                            errRes = R.string.err_code_400106;
                            break;
                        case 400107:
                            errRes = R.string.err_code_400107;
                            break;
                        case 400108:
                            errRes = R.string.err_code_400108;
                            break;
                        case 400109:
                            errRes = R.string.err_code_400109;
                            break;
                        case 400110:
                            errRes = R.string.err_code_400110;
                            break;
                        case 400111:
                            errRes = R.string.err_code_400111;
                            break;
                        case 400112:
                            errRes = R.string.err_code_400112;
                            break;
                        case 400113:
                            errRes = R.string.err_code_400113;
                            break;
                        case 400114:
                            errRes = R.string.err_code_400114;
                            break;
                        case 400115:
                            errRes = R.string.err_code_400115;
                            break;
                        case 400116:
                            errRes = R.string.err_code_400116;
                            break;
                        case 400117:
                            errRes = R.string.err_code_400117;
                            break;
                        case 400118:
                            errRes = R.string.err_code_400118;
                            break;
                        case 400119:
                            errRes = R.string.err_code_400119;
                            break;
                        case 400120:
                            errRes = R.string.err_code_400120;
                            break;
                        case 400121:
                            errRes = R.string.err_code_400121;
                            break;
                        case 400122:
                            errRes = R.string.err_code_400122;
                            break;
                        case 400123:
                            errRes = R.string.err_code_400123;
                            break;
                        case 400124:
                            errRes = R.string.err_code_400124;
                            break;
                        case 400125:
                            errRes = R.string.err_code_400125;
                            break;
                        case 400126:
                            errRes = R.string.err_code_400126;
                            break;
                        case 400133:
                            errRes = R.string.err_code_400133;
                            break;
                        case 400135:
                            errRes = R.string.err_code_400135;
                            break;
                        case 400304:
                            errRes = R.string.err_code_400304;
                            break;
                        case 400305:
                            errRes = R.string.err_code_400305;
                            break;
                        case 400409:
                            errRes = R.string.err_code_400409;
                            break;
                        case 400425:
                            errRes = R.string.err_code_400425;
                            break;
                        case 400430:
                            errRes = R.string.err_code_400430;
                            break;
                        case 400431:
                            errRes = R.string.err_code_400431;
                            break;
                        case 400437:
                        case 400438:
                            errRes = R.string.err_code_400437;
                            break;
                        case 400901:
                            errRes = R.string.err_code_400901;
                            break;
                        case 400902:
                            errRes = R.string.err_code_400902;
                            break;
                        case 400903:
                            errRes = R.string.err_code_400903;
                            break;
                        default:
                            errRes = R.string.err_default_promotion;
                            break;
                    }
                    showErrorMessage(errRes, 0);
                }
            } catch (Exception ignored) {
                showErrorMessage(R.string.tv_warning_promotion, 0);
            }
        }
    }

    /**
     * The first argument is a string resource id, since every call in this class passes an
     * R.string value. It is forwarded to the view with the error type, the current code and the
     * user's phone number.
     */
    @Override
    public void showErrorMessage(int errorCode, int errorType) {

        ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();
        ProfileInfoModel profile = profileModel == null ? null : profileModel.getProfile();
        // Stays empty when no profile is stored, so the view still gets the message, only without
        // a phone number.
        String phoneNo = "";
        if (profile != null) {
            phoneNo = CurrencyFormatter.normalizePhone(
                profile.getCountryCode(), profile.phoneNumber
            );
        }


        view.showPromotionError(errorCode, errorType, promotionCode, phoneNo);
    }

    private void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void proceedWithPromotion() {
        if (promotion == null) return;
        // Usage blocks only when the percentage check is enabled; a value of exactly 100 is
        // blocked, while 99 goes on to checkPromotionCode.
        if (promotion.isPromotionUsagePercentageEnable()
            && promotion.getPromotionUsagePercentage() >= 100
        ) {
            view.showPromotionUsageExceeded();
        } else {
            checkPromotionCode();
        }
    }

    /**
     * Nothing is shown when no unsupported dishes were found.
     */
    public final void notifyDishesLoaded() {
        if (!unsupportedDishes.isEmpty())
            view.showUnsupportedDishes(unsupportedDishes);
    }

    @Override
    public void startWithCode(int buyerEateryId, String promotionCode) {
        // Both fields are set before fetchPromotion because the later unsupported-dishes request
        // and any error message read them.
        this.promotionCode = promotionCode;
        this.buyerEateryId = buyerEateryId;
        fetchPromotion(promotionCode);
    }
}
