package unnamed;

/**
 * The create-promotion choice screen (CreatePromotionSelectFragment) as PromotionCreatePresenter
 * drives it: mark the promotion-code or the campaign option, then open the chosen form.
 */
public interface PromotionCreateView {
    void selectPromotion();

    void selectPromotionCampaign();

    void openPromotionForm();

    void openCampaignForm();
}
