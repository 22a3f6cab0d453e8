package unnamed;

import android.widget.EditText;

import lozi.loship_merchant.models.PromotionModel;

/**
 * What PromotionPickerFragment asks of its presenter: the eatery and city the list is for, the
 * first load, the search field and the check of a promotion before it is applied.
 */
public interface PromotionPickerPresenter extends BaseView2 {
    void setEateryAndCity(int eateryId, int cityId);

    void loadAllCoupons();

    void bindSearchView(EditText searchView);

    void verifyPromotion(PromotionModel promotion);

    void refresh();
}
