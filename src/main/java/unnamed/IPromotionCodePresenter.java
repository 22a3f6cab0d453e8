package unnamed;

/**
 * What a promotion's detail screen asks of PromotionCodePresenter.
 */
public interface IPromotionCodePresenter extends MvpPresenter {
    void startWithCode(int buyerEateryId, String promotionCode);

    void fetchPromotion(String promotionCode);

    void proceedWithPromotion();

    void showErrorMessage(int errorCode, int errorType);
}
