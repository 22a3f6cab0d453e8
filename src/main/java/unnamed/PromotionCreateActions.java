package unnamed;

/**
 * What CreatePromotionSelectFragment tells its presenter: an option was tapped, or next.
 */
public interface PromotionCreateActions extends MvpPresenter {
    void onPromotionSelected();

    void onPromotionCampaignSelected();

    void onNextClicked();
}
