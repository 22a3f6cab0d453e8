/*
 * Loads and renews an eatery's promotions, choosing between two backends by the campaignMode flag.
 * When the flag is false it uses the eatery promotion endpoints, and when true it uses the
 * PromotionCampaignUseCase repository. loadPage records the mode and loads a page, and
 * updateActiveTo later reads the same flag to decide between renewing one promotion and renewing
 * the campaign. A campaign screen must therefore call loadPage or loadCampaigns first. Each
 * request goes through subscribe with a success handler that hides loading and updates the view,
 * and an error handler that may parse a 400 body into an error code and reports to Crashlytics.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.request.PromotionRequest;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.ErrorResponse;

public class PromotionPresenter extends BasePresenter<PromotionView>
        implements EditPromotionPresenter {
    public final PromotionCampaignUseCase repository;
    /**
     * Defaults to false, so until loadPage or loadCampaigns sets it, updateActiveTo renews a
     * single promotion.
     */
    public boolean campaignMode;

    public PromotionPresenter(PromotionView view) {
        super(view);
        this.repository = PromotionCampaignUseCase.obtainInstance();
    }

    private void handlePromotion(BaseResponse response) throws Exception {
        // Neither shows nor hides loading, matching loadPromotionPage; the data is cast and handed
        // to the view as is.
        final PromotionModel promotion = (PromotionModel) response.getData();
        view.showPromotion(promotion);
    }

    /**
     * Handle load campaigns response
     *
     * @param response response
     */
    private void handleCampaign(BaseResponse response) throws Exception {
        view.hideLoading();
        if (response.getData() != null) {
            view.showCampaign((PromotionCampaignModel) response.getData());
        }
    }

    /**
     * Handle load campaigns error
     *
     * @param e raised throwable
     */
    private void handleCampaignError(Throwable e) throws Exception {
        // A failed campaign load only clears the loading state and prints the trace; it shows no
        // error and reports nothing.
        view.hideLoading();
        e.printStackTrace();
    }

    /**
     * Handle update promotion active-to success
     *
     * @param response response
     */
    private void handleActiveToUpdated(BaseResponse response) throws Exception {
        view.hideLoading();
        if (response.getData() != null) {
            view.showUpdateSuccess();
            // The updated data is posted to EventBus under the UPDATE_PROMOTION key for other
            // subscribers; nothing is posted when the data is null.
            EventBus.getInstance().post(new ValueEvent<>("UPDATE_PROMOTION", response.getData()));
        }
    }

    /**
     * Handle update promotion active-to error
     *
     * @param e raised throwable
     */
    private void handleActiveToError(Throwable e) throws Exception {
        view.hideLoading();
        // Only a 400 body is parsed, and only its first entry's errorCode is shown; for other
        // statuses and non-HTTP errors the view only gets hideLoading.
        if (e instanceof HttpException2 && ((HttpException2) e).getCode() == 400) {
            JsonParser parser = new JsonParser();
            JsonElement json;
            ErrorResponse errorResponse;

            try {
                json = parser.parse(((HttpException2) e).getResponse().d().string());
                errorResponse = new Gson().fromJson(json, ErrorResponse.class);
                if (errorResponse != null && errorResponse.errors != null && !errorResponse.errors.isEmpty()) {
                    view.showError(errorResponse.errors.get(0).errorCode);
                }
            } catch (IOException | JsonParseException ex) {
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(ex);
                // Returning here skips recording the original HTTP error when its body could not
                // be read or parsed.
                return;
            }
        }
        // Also reached after a 400 error code has been shown, so every path except the catch above
        // records e.
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Handle update campaign success
     *
     * @param response response
     */
    private void handleStatusUpdated(BaseResponse response) throws Exception {
        view.hideLoading();
        if (response.getData() != null) {
            view.showUpdateSuccess();
            EventBus.getInstance().post(new ValueEvent<>("UPDATE_PROMOTION", response.getData()));
        }
    }

    /**
     * Handle update campaign error
     *
     * @param e raised throwable
     */
    private void handleStatusError(Throwable e) throws Exception {
        JsonParser parser;
        JsonElement json;
        ErrorResponse errorResponse;
        view.hideLoading();
        e.printStackTrace();
        // A 400 whose body yields an error code shows that code and returns before Crashlytics. A
        // 400 with an empty or unreadable body, or any other HTTP status, shows the status itself,
        // so a 500 calls showErrorCode(500). Non-HTTP errors are only printed and recorded.
        if (e instanceof HttpException2) {
            if (((HttpException2) e).getCode() == 400) {
                try {
                    parser = new JsonParser();
                    json = parser.parse(((HttpException2) e).getResponse().d().string());
                    errorResponse = new Gson().fromJson(json, ErrorResponse.class);
                    if (errorResponse != null && errorResponse.errors != null
                            && !errorResponse.errors.isEmpty()
                            && errorResponse.errors.get(0) != null) {
                        view.showErrorCode(errorResponse.errors.get(0).errorCode);
                        return;
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
            view.showErrorCode(((HttpException2) e).getCode());
        }
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public final void loadPromotionPage(int eateryId, int page) {
        // Creates a new EateryService on each call; a failure is only printed, and there is no
        // loading state to clear.
        subscribe(ApiClient2.createService(EateryService.class)
                        .getPromotion(eateryId, page),
                response -> handlePromotion(response), Throwable::printStackTrace);
    }

    public void loadPromotions(int page) {
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        loadPromotionPage(eateryId, page);
    }

    /**
     * Load promotion campaigns
     *
     * @param page page
     */
    public void loadCampaigns(int page) {
        // Set here as well as in loadPage, so a direct call also routes later updateActiveTo calls
        // to campaign renewal.
        campaignMode = true;
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();

        view.showLoading();
        subscribe(repository.getRenewableCampaign(eateryId, page),
                response -> handleCampaign(response), e -> handleCampaignError(e));
    }

    /**
     * Renew promotion campaign
     *
     * @param activeTo active-to time
     */
    public void loadCampaign(long activeTo) {
        view.showLoading();
        // Uses the status handlers, so a renewed campaign also posts UPDATE_PROMOTION.
        subscribe(repository.renewPromotionCampaign(activeTo),
                response -> handleStatusUpdated(response), e -> handleStatusError(e));
    }

    @Override
    public void loadPage(int page, boolean campaignMode) {
        this.campaignMode = campaignMode;
        if (campaignMode) {
            loadCampaigns(page);
            return;
        }
        loadPromotions(page);
    }

    @Override
    public void updateActiveTo(long activeTo, int promotionId) {
        // In campaign mode promotionId is ignored and only activeTo is sent.
        if (campaignMode) {
            loadCampaign(activeTo);
            return;
        }

        view.showLoading();

        EateryService eateryApi = ApiClient2.createService(EateryService.class);
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        // The request carries only the new active-to time; the eatery id and promotionId go as
        // separate arguments of renewPromotion.
        PromotionRequest promotionRequest = new PromotionRequest();
        promotionRequest.setActiveTo(activeTo);

        subscribe(eateryApi.renewPromotion(eatery.getId(), promotionRequest, promotionId),
                response -> handleActiveToUpdated(response), e -> handleActiveToError(e));

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (view == null) {
            return;
        }
    }
}
