package unnamed;

import java.util.List;

import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.PromotionUnsupportedModel;

/**
 * A promotion's detail as PromotionCodePresenter drives it: the promotion, the dishes it does not
 * cover, and the outcome of applying it.
 */
public interface IPromotionCodeView extends BaseView {
    void showPromotion(PromotionModel promotion);

    void showUnsupportedDishes(List<PromotionUnsupportedModel> dishes);

    void onPromotionApplied();

    void showPromotionUsageExceeded();

    void showPromotionError(int message, int errorType, String promotionCode, String phone);
}
