package unnamed;

import lozi.loship_merchant.models.eatery.EateryShortModel;

/**
 * The picker shows either one eatery with its enabled flag, or an empty state.
 */
public interface EateryPickerView extends BasePresenterView {
	void updateEatery(EateryShortModel eatery, boolean enabled);

	void showEmptyState();
}
