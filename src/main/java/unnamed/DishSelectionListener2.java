/*
 * Extends the AdsPromotionView2 view contract with a callback that receives a chosen DishModel.
 */
package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;

public interface DishSelectionListener2 extends AdsPromotionView2 {

    void onDishSelected(DishModel dishModel);
}
