package unnamed;

import java.util.List;

import kotlin.Pair;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.coupon.CouponBillingModel;

/**
 * The promotion picker as its presenter drives it: the eatery's promotions and the coupons bought,
 * each with whether it is the one applied, a searched code, and the outcome of applying one.
 */
public interface PromotionPickerView extends BaseView, MvpView {
    void showPromotions(List<Pair<PromotionModel, Boolean>> promotions);

    void showCoupons(List<Pair<CouponBillingModel, Boolean>> coupons, boolean isAppend);

    void showSearchResult(Pair<PromotionModel, Boolean> promotion);

    void showEmptyView();

    void hideEmptyView();

    void showClearButton();

    void hideClearButton();

    void closePicker();

    void showPopup(int title, int errorCode, String promo, String phone);
}
