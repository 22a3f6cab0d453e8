package unnamed;

import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.request.PromotionRequest;

/**
 * The promotion editor's presenter, for the signed-in eatery: loads the promotion (or the
 * campaign) and renews it. A renewed one goes out as "UPDATE_PROMOTION" on the EventBus, which the
 * promotion list replaces its row with, and the editor closes. A refusal shows the server's error
 * code; a load that fails closes nothing.
 */
public class EditPromotionPresenterImpl extends BasePresenter<EditPromotionView> implements EditPromotionPresenter {
    private boolean isCampaign;

    public EditPromotionPresenterImpl(EditPromotionView view) {
        super(view);
    }

    private static int eateryId() {
        return LoshipPreferences.requireInstance().getEatery().getId();
    }

    @Override
    public void loadPromotion(int promotionId, boolean isCampaign) {
        this.isCampaign = isCampaign;
        view.showLoading();
        if (isCampaign) {
            subscribe(PromotionCampaignUseCase.obtainInstance().getDetailPromotionCampaign(eateryId(), promotionId),
                    response -> {
                        view.hideLoading();
                        view.showCampaign(response.getData());
                    }, this::onLoadError);
        } else {
            subscribe(PromotionUseCase.Companion.obtainInstance().getDetailPromotion(eateryId(), promotionId),
                    response -> {
                        view.hideLoading();
                        view.showPromotion(response.getData());
                    }, this::onLoadError);
        }
    }

    private void onLoadError(Throwable error) {
        view.hideLoading();
        if (isCampaign) {
            view.showCampaignError(ErrorCodeParser.getErrorCode(error));
        } else {
            view.showError(ErrorCodeParser.getErrorCode(error));
        }
    }

    /**
     * A promotion starts again from startDate; a campaign runs on until startDate.
     */
    @Override
    public void renewPromotion(int startDate, int promotionId) {
        view.showLoading();
        if (isCampaign) {
            PromotionCampaignUseCase campaigns = PromotionCampaignUseCase.obtainInstance();
            campaigns.initForRenew(eateryId(), promotionId);
            subscribe(campaigns.renewPromotionCampaign(startDate),
                    response -> onRenewed(response.getData()),
                    error -> {
                        view.hideLoading();
                        view.showCampaignError(ErrorCodeParser.getErrorCode(error));
                    });
        } else {
            PromotionRequest request = new PromotionRequest();
            request.setActiveFrom(startDate);
            subscribe(ApiClient2.createService(EateryService.class).renewPromotion(eateryId(), request, promotionId),
                    response -> onRenewed(response.getData()),
                    error -> {
                        view.hideLoading();
                        view.showError(ErrorCodeParser.getErrorCode(error));
                    });
        }
    }

    private void onRenewed(Object renewed) {
        view.hideLoading();
        if (renewed instanceof PromotionModel || renewed instanceof PromotionCampaignModel) {
            EventBus.getInstance().post(new ValueEvent<>("UPDATE_PROMOTION", renewed));
        }
        view.close();
    }
}
