package unnamed;

import lozi.loship_merchant.models.PromotionModel;

/**
 * The taps on a promotion or coupon row of the picker: its detail, use, unuse, and use of one whose
 * usage is already full.
 */
public interface PromotionActionListener {
    void returnPromotionResult(PromotionModel model);

    void selectPromotion(PromotionModel model);

    void postPromotionRemoved(PromotionModel model);

    void showErrorDialog();
}
