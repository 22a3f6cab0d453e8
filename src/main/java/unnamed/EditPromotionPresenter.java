package unnamed;

/**
 * What the promotion editor asks of its presenter: load the promotion (or campaign) by id, and
 * renew it from a new date (unix seconds).
 */
public interface EditPromotionPresenter extends MvpPresenter {
    void loadPromotion(int promotionId, boolean isCampaign);

    void renewPromotion(int startDate, int promotionId);
}
