/*
 * Callback that receives the selected eatery as an EateryShortModel.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EateryShortModel;

public interface EaterySelectListener {

  void onEaterySelected(EateryShortModel eatery);
}
