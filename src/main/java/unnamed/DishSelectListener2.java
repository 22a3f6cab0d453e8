/*
 * Callback that hands a selected DishModel to whatever implements it.
 */
package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;

public interface DishSelectListener2 {

    void onDishSelected(DishModel dishModel);
}
