/*
 * Extends RatingLosupplyView with a callback that receives the chosen DishModel.
 */
package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;

public interface DishSelectListener3 extends RatingLosupplyView {
  void onDishSelected(DishModel dishModel);
}
