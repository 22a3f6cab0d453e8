package unnamed;

import lozi.loship_merchant.models.eatery.EateryShortModel;

/**
 * The merchant switcher's presenter: loads the owned eateries page by page (loadMore from
 * BaseView2) and switches to the one picked, through the cart when coming from a review order.
 */
public interface EateryPickerView extends BaseView2 {
	void updateEatery(EateryShortModel eatery, boolean fromReviewOrder);

	void loadEateries();
}
