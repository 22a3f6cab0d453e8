/*
 * Presenter for a promotion detail screen that loads the merchant's eatery first, then the
 * promotion or campaign to show, and sends claim, delete, reject and activate requests. Each
 * request goes through SchedulerProvider.applySchedulers, is registered with addDisposable, and
 * answers through a private handler that hides loading and calls the PromotionView. setup or
 * setPromotionCode fills the itemId, eateryId, isCampaign and promotionCode fields and then calls
 * loadEatery; onEateryLoaded reads those fields to pick the by-code, campaign or claimable detail.
 * Successful changes post "UPDATE_PROMOTION", "DELETE_PROMOTION" or "REJECT_PROMOTION" on
 * EventBus, and onStart listens for "UPDATE_PROMOTION" to reload. HTTP 400 failures are decoded
 * from the JSON error body into a code for the view, and several handlers also record failures in
 * Crashlytics.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.promotion.ClaimablePromotion;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.ErrorResponse;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.HttpException;

public final class EateryPromotionPresenter extends BasePresenter3<PromotionView> implements PromotionDetailPresenter {

    /**
     * Promotion or campaign id stored by setup; loadCampaign and loadClaimablePromotion send it
     * together with eateryId.
     */
    public int itemId;
    /**
     * Eatery id read by most requests here. setup sets it, or setPromotionCode copies it from the
     * stored eatery (0 when none is stored); loadActivePromotion, loadActivePromotionCampaign and
     * both delete calls read the stored eatery instead.
     */
    public int eateryId;

    /**
     * Starts empty, so onEateryLoaded takes the by-code path only after setPromotionCode stores a
     * non-empty code; once set, it wins over isCampaign.
     */
    public String promotionCode = "";

    /**
     * When no promotion code is set, selects campaign detail over claimable-promotion detail in
     * onEateryLoaded.
     */
    public boolean isCampaign;

    public final PromotionUseCase promotionApi = PromotionUseCase.Companion.getInstance();

    public final PromotionCampaignUseCase campaignApi = PromotionCampaignUseCase.Companion.getInstance();

    /**
     * Built on the first getRepository call through RepositoryFactory.
     */
    public final Lazy<AdvertisementUsecase> repository = LazyKt.lazy(RepositoryFactory.instance);

    /**
     * Error handler for loadActivePromotionCampaign. For HTTP 400 it parses the error body into
     * ErrorResponse and shows the first entry's errorCode; if reading or parsing fails, or there
     * is no first error, it falls through and shows the HTTP status. Example: a 400 whose first
     * error has errorCode 12 shows 12, and a 500 shows 500. Non-HTTP errors only hide loading.
     */
    private void onPromotionUpdateError(Throwable throwable) {
        this.view.hideLoading();
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException)throwable;
            if (error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement json = jsonParser.parse(((HttpException)throwable).response().errorBody().string());
                    ErrorResponse errorResponse = (new Gson()).fromJson(json, ErrorResponse.class);
                    if (errorResponse != null && errorResponse.errors != null && !errorResponse.errors.isEmpty()
                            && errorResponse.errors.get(0) != null) {
                        this.view.showCount(errorResponse.errors.get(0).errorCode);
                        return;
                    }
                }
                catch (IOException | JsonParseException ex) {
                    ex.printStackTrace();
                    reportError(ex);
                }
            }

            if (this.view != null) {
                this.view.showCount(error.code());
            }
        }
    }

    /**
     * Activates a campaign for the eatery in LoshipPreferences, not the eateryId field; success
     * reloads the eatery and posts UPDATE_PROMOTION through onPromotionUpdated.
     */
    @Override
    public void loadActivePromotionCampaign(int promotionId) {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        view.showLoading();
        addDisposable(
                promotionApi.getActivePromotionCampaign(eatery.getId(), promotionId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(this::onPromotionUpdated, this::onPromotionUpdateError)
        );
    }

    /**
     * Deletes by id for the stored eatery. With non-null data, onPromotionRemoved posts
     * DELETE_PROMOTION and shows the empty state; a 400 shows the server's error code through
     * showMessageRes.
     */
    @Override
    public void deletePromotion(int promotionId) {
        view.showLoading();
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();

        addDisposable(
                promotionApi.deletePromotion(eatery.getId(), promotionId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(res -> onPromotionRemoved(promotionId, res), this::onDeletePromotionError)
        );
    }

    /**
     * The request uses the eateryId field and the given code; the EaterySojuModel argument is only
     * handed on to the view together with the loaded promotion.
     */
    public final void loadPromotionByCode(EaterySojuModel eateryId, String promotionCode) {
        if (view != null) {
            view.showLoading();
        }
        addDisposable(
                promotionApi.getDetailPromotionByCode(this.eateryId, promotionCode)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(res -> onClaimablePromotionLoaded(eateryId, res) , this::onClaimablePromotionError)
        );
    }

    /**
     * Fetches campaign itemId of eateryId, both stored earlier by setup; the loaded eatery model
     * is only forwarded to showCampaignDetail.
     */
    public final void loadCampaign(EaterySojuModel eatery) {
        if (view != null) {
            view.showLoading();
        }
        addDisposable(
                campaignApi.getDetailPromotionCampaign(eateryId, itemId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(promotionResponse -> onCampaignLoaded(eatery, promotionResponse), this::onCampaignLoadError)
        );
    }

    /**
     * Activates a promotion for the stored eatery. Success reloads the eatery and posts
     * UPDATE_PROMOTION; a 400 shows the server's error code through showMessageRes, with no
     * fallback when the body cannot be decoded.
     */
    @Override
    public void loadActivePromotion(int promotionId) {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        view.showLoading();
        addDisposable(
                promotionApi.getActivePromotion(eatery.getId(), promotionId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(this::onPromotionStatusUpdated, this::onPromotionStatusError)
        );
    }

    /**
     * Unlike the other actions, this shows no loading. Success is handled without checking the
     * data, and errors are only printed.
     */
    @Override
    public void rejectPromotion(int promotionId) {
        addDisposable(
                promotionApi.rejectPromotion(eateryId, promotionId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(res -> onPromotionRejected(promotionId,res), this::logError )
        );
    }

    /**
     * Default detail path, used when there is no code and isCampaign is false; failures are
     * printed and recorded in Crashlytics.
     */
    public final void loadClaimablePromotion(EaterySojuModel eatery) {
        if (view != null) {
            view.showLoading();
        }
        addDisposable(
                promotionApi.getDetailPromotion(eateryId, itemId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe((promotionResponse) -> onClaimablePromotionFetched(eatery, promotionResponse), this::onClaimablePromotionFetchError)
        );
    }

    /**
     * Shares onPromotionRemoved with deletePromotion, but its 400 errors go to showTitleRes and
     * fall back to the HTTP status.
     */
    @Override
    public void deletePromotionCampaign(int promotionId) {
        view.showLoading();
        final EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        addDisposable(
                promotionApi.deletePromotionCampaign(eatery.getId(), promotionId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(res -> onPromotionRemoved(promotionId, res), this::onRemovePromotionError));
    }

    /**
     * Entry point of the detail flow: the eatery response triggers the promotion or campaign fetch
     * in onEateryLoaded, so each reload here also refetches the detail.
     */
    @Override
    public void loadEatery() {
        if (view != null) {
            view.showLoading();
        }

        addDisposable(
                promotionApi.getEateryInfo(eateryId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(this::onEateryLoaded, this::onEateryLoadError)
        );
    }

    /**
     * Any UPDATE_PROMOTION event on the bus reloads the eatery and its detail; the subscription is
     * registered through addDisposable like the requests.
     */
    @Override
    public void onStart() {
        super.onStart();
        addDisposable(
                EventBus.getInstance().subscribe(event -> {
                    if (Intrinsics.areEqual(event.getKey(), "UPDATE_PROMOTION")) {
                        loadEatery();
                    }
                })
        );
    }

    /**
     * Chooses which detail to fetch. Example: after setup(5, 9, true) with no code, it calls
     * loadCampaign; after setPromotionCode("ABC"), it calls loadPromotionByCode whatever
     * isCampaign holds. A response with null data stops the flow after hiding loading.
     */
    private void onEateryLoaded(BaseResponse<EaterySojuModel> eateryResponse) {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

        EaterySojuModel eateryModel = eateryResponse.getData();
        if (eateryModel != null) {
            if (this.promotionCode.length() > 0) {
                loadPromotionByCode(eateryModel, this.promotionCode);
            }
            else {
                if (isCampaign) {
                    loadCampaign(eateryModel);
                } else {
                    loadClaimablePromotion(eateryModel);
                }
            }
        }

    }

    private void onEateryLoadError(Throwable thr) {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

        thr.printStackTrace();
        reportError(thr);
    }

    /**
     * Result of the by-code lookup; null data hides loading and shows nothing else.
     */
    private void onClaimablePromotionLoaded(EaterySojuModel eatery,  BaseResponse<ClaimablePromotion> promotionResponse) {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

        ClaimablePromotion promotion = promotionResponse.getData();
        if (promotion != null) {
            this.view.showClaimedPromotion(eatery,promotion);
        }
    }

    private void onClaimablePromotionError(Throwable thr) {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

        thr.printStackTrace();
        reportError(thr);
    }

    /**
     * Null campaign data hides loading and shows nothing else.
     */
    private void onCampaignLoaded(EaterySojuModel eatery,  BaseResponse<PromotionCampaignModel> promotionResponse) {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

        PromotionCampaignModel promotion = promotionResponse.getData();
        if (promotion != null) {
            this.view.showCampaignDetail(eatery, promotion);
        }
    }

    private void onCampaignLoadError(Throwable thr) {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

        thr.printStackTrace();
        reportError(thr);
    }

    /**
     * Same display as the by-code result, for the promotion fetched by itemId.
     */
    private void onClaimablePromotionFetched(EaterySojuModel eatery, BaseResponse<ClaimablePromotion> promotionResponse) {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }
        ClaimablePromotion promotion = promotionResponse.getData();
        if (promotion != null) {
            this.view.showClaimedPromotion(eatery,promotion);
        }
    }


    private void onClaimablePromotionFetchError(Throwable thr) {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

        thr.printStackTrace();
        reportError(thr);
    }

    public EateryPromotionPresenter(PromotionView view) {
        super(view);
    }

    /**
     * Resolves the lazy repository, creating it on the first call.
     */
    public final AdvertisementUsecase getRepository() {
        return repository.getValue();
    }

    /**
     * Order matters: the ids and the flag must be stored before loadEatery, because the eatery
     * request and the detail request that follows read these fields.
     */
    @Override
    public void setup(int itemId, int eateryId, boolean isCampaign) {
        this.itemId = itemId;
        this.eateryId = eateryId;
        this.isCampaign = isCampaign;
        loadEatery();
    }

    /**
     * Takes the first package whose item type is PROMOTED_EATERY, attaches the given promotion to
     * it and shows it; if none matches, nothing is shown. Errors are only printed.
     */
    @Override
    public void loadAdsPackages(AdsPromotion promotion) {
        addDisposable(
                getRepository().fetchAdsPackages()
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(
                                adsPackages -> {
                                    AdvertisementModel advertisement = null;
                                    Iterator iterator = ((List) adsPackages).iterator();
                                    while (iterator.hasNext()) {
                                        AdvertisementModel pkg = (AdvertisementModel) iterator.next();
                                        if (pkg.getItemType() == AdsPackageType.PROMOTED_EATERY) {
                                            advertisement = pkg;
                                            break;
                                        }
                                    }

                                    if (advertisement != null) {
                                        advertisement.setPromotion(promotion);
                                        this.view.showAdvertisement(advertisement);
                                    }
                                },
                                Throwable::printStackTrace
                        )
        );
    }

    /**
     * Claims for the eateryId field. Success goes to onPromotionCodeLoaded and failure to
     * onPromotionCodeError.
     */
    @Override
    public void claimPromotion(int promotionId) {
        this.view.showLoading();
        addDisposable(
                promotionApi.claimPromotionById(eateryId, promotionId)
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(res -> onPromotionCodeLoaded(res), this::onPromotionCodeError)
        );
    }

    /**
     * Switches to by-code mode: eateryId comes from the stored eatery (0 if none), and a non-empty
     * code makes onEateryLoaded call loadPromotionByCode.
     */
    @Override
    public void setPromotionCode(String promotionCode) {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        this.eateryId = eatery == null ? 0 : eatery.getId();
        this.promotionCode = promotionCode;
        loadEatery();
    }

    /**
     * A null response or null data only hides loading. Otherwise the view gets the claimed code,
     * the detail reloads, and the UPDATE_PROMOTION event carries the whole promotion.
     */
    private void onPromotionCodeLoaded(BaseResponse<ClaimablePromotion> response) {
        this.view.hideLoading();
        ClaimablePromotion promotion = null;
        if (response != null) {
            promotion = response.getData();
            if (promotion != null) {
                this.view.showClaimSuccess(promotion.getCode());
                loadEatery();
                EventBus.getInstance().post(new ValueEvent<>("UPDATE_PROMOTION", promotion));
            }
        }
    }

    /**
     * For a 400, errCode starts as "0" and becomes the first error's code when the body decodes.
     * Any read, parse, null or empty-list failure shows "0" and records the original HTTP
     * exception rather than the decoding failure. Other statuses and non-HTTP errors are only
     * printed.
     */
    private void onPromotionCodeError(Throwable throwable) {
        view.hideLoading();
        throwable.printStackTrace();
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException)throwable;
            if (error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                JsonParser jsonParser = new JsonParser();
                String errCode = "0";

                try {
                    JsonElement json = jsonParser.parse(((HttpException)throwable).response().errorBody().string());
                    ErrorResponse errorResponse = (new Gson()).fromJson(json, ErrorResponse.class);
                    errCode = "" + errorResponse.errors.get(0).errorCode;
                    this.view.showClaimError(errCode);
                }
                catch (IOException | JsonParseException | NullPointerException | IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                        this.view.showClaimError(errCode);
                        reportError(throwable);
                }
            }
        }

    }

    /**
     * Records the throwable as a non-fatal exception in Firebase Crashlytics.
     */
    public final void reportError(Throwable thr) {
        FirebaseCrashlytics.getInstance().recordException(thr);
    }
    /**
     * Reloads and broadcasts only when the response carries data; that data is the event's value.
     */
    private void onPromotionUpdated(BaseResponse<?> response) {
        this.view.hideLoading();
        if (response.getData() != null) {
            loadEatery();
            EventBus.getInstance().post(new ValueEvent<>("UPDATE_PROMOTION", response.getData()));
        }

    }
    /**
     * Only a 400 shows anything, namely the first error code as a message resource; decoding
     * failures, including an empty error list, are reported and nothing is shown.
     */
    private void onDeletePromotionError(Throwable throwable) {
        this.view.hideLoading();
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException)throwable;
            if (error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                JsonParser jsonParser = new JsonParser();

                try {
                    ResponseBody body = ((HttpException)throwable).response().errorBody();
                    JsonElement json = jsonParser.parse(body == null ? null : body.string());
                    ErrorResponse errorResponse = (new Gson()).fromJson(json, ErrorResponse.class);
                    this.view.showMessageRes(errorResponse.errors.get(0).errorCode);
                }
                catch (IOException | JsonParseException | NullPointerException | IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                    reportError(ex);
                }

            }
        }
    }

    /**
     * Used by both delete actions. The DELETE_PROMOTION event carries the deleted id; null data
     * only hides loading.
     */
    private void onPromotionRemoved(int promotionId, BaseResponse<?> response) {
        this.view.hideLoading();
        if (response.getData() != null) {
            EventBus.getInstance().post(new ValueEvent<>("DELETE_PROMOTION", promotionId));
            this.view.showEmptyState();
        }

    }
    /**
     * Follows the same pattern as onPromotionUpdateError but shows titles: the first error code
     * for a decodable 400, otherwise the HTTP status. Example: a 400 with an unreadable body shows
     * 400.
     */
    private void onRemovePromotionError(Throwable throwable) {
        this.view.hideLoading();
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException)throwable;
            if (error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                JsonParser jsonParser = new JsonParser();

                try {
                    JsonElement json = jsonParser.parse(((HttpException)throwable).response().errorBody().string());
                    ErrorResponse errorResponse = (new Gson()).fromJson(json, ErrorResponse.class);
                    if (errorResponse.errors.get(0) != null) {
                        this.view.showTitleRes(errorResponse.errors.get(0).errorCode);
                        return;
                    }
                }
                catch (IOException | JsonParseException | NullPointerException | IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                    reportError(ex);
                }
            }

            if (this.view != null) {
                this.view.showTitleRes(error.code());
            }
        }

    }

    /**
     * Same as onPromotionUpdated, typed for PromotionModel.
     */
    private void onPromotionStatusUpdated(BaseResponse<PromotionModel> response) {
        this.view.hideLoading();
        if (response.getData() != null) {
            loadEatery();
            EventBus.getInstance().post(new ValueEvent<>("UPDATE_PROMOTION", response.getData()));
        }

    }

    /**
     * Same handling as onDeletePromotionError: a decodable 400 shows its first error code as a
     * message resource, and any other outcome only hides loading.
     */
    private void onPromotionStatusError(Throwable throwable) {
        this.view.hideLoading();
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException)throwable;
            if (error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                JsonParser jsonParser = new JsonParser();

                try {
                    ResponseBody body = ((HttpException)throwable).response().errorBody();
                    JsonElement json = jsonParser.parse(body == null ? null : body.string());
                    ErrorResponse errorResponse = (new Gson()).fromJson(json, ErrorResponse.class);
                    this.view.showMessageRes(errorResponse.errors.get(0).errorCode);

                }
                catch (IOException | JsonParseException | NullPointerException | IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                    reportError(ex);
                }

            }
        }

    }

    /**
     * Runs on any successful response, even one without data: it hides progress, reloads the
     * eatery and posts REJECT_PROMOTION with the id.
     */
    private void onPromotionRejected(int promotionId, BaseResponse<?> response) {
        this.view.hideProgress();
        loadEatery();
         EventBus.getInstance().post(new ValueEvent<>("REJECT_PROMOTION", promotionId));
    }

    /**
     * Prints the stack trace only; unlike reportError, nothing reaches Crashlytics.
     */
    private void logError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
