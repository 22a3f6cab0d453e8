/*
 * Callbacks a listener receives when a dish is selected, removed or edited, or when a refresh or
 * dismissal is requested.
 */
package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;

public interface DishListener {

    void onDishSelected(DishModel selectedDish);

    void onDishRemoved(DishModel deletedDish);

    void onDishEdited(DishModel editedDish);

    void onRefresh();

    void onDismiss();
}
