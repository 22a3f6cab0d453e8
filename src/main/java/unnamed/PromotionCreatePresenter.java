/*
 * Records which kind of promotion was selected, updates the view's selection, and on next asks the
 * view to open the matching form.
 */
package unnamed;

import lozi.loship_merchant.models.promotion.PromotionCreateType;

public final class PromotionCreatePresenter extends BasePresenter<PromotionCreateView> implements PromotionCreateActions {
    /**
     * Null until one of the two selection callbacks has run.
     */
    public PromotionCreateType createType;

    public PromotionCreatePresenter(PromotionCreateView view) {
        super(view);
    }

    @Override
    public void onPromotionSelected() {
        this.createType = PromotionCreateType.PROMOTION;
        view.selectPromotion();
    }

    @Override
    public void onPromotionCampaignSelected() {
        this.createType = PromotionCreateType.PROMOTION_CAMPAIGN;
        view.selectPromotionCampaign();
    }

    @Override
    public void onNextClicked() {
        // Next does nothing until a promotion type has been selected.
        if (createType == null)
            return;

        // Any value without a case here falls through without opening a form.
        switch (createType) {
            case PROMOTION:
                view.openPromotionForm();
                break;
            case PROMOTION_CAMPAIGN:
                view.openCampaignForm();
                break;
        }
    }
}
