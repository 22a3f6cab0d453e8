/*
 * Callbacks a dish menu screen implements so its presenter can report dish, custom and
 * custom-option changes and ask it to show details, an empty state, an error or close.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.models.menu.DishModel;

public interface DishMenuView extends BaseView {
    void finish();

    /**
     * Option callbacks carry the custom group's position and the option's position, along with
     * both models.
     */
    void onCustomOptionAdded(int customPosition, CustomModel customModel, int optionPosition, CustomOptionModel customOptionModel);

    void onCustomOptionChanged(int customPosition, CustomModel customModel, int optionPosition, CustomOptionModel customOptionModel);

    void onCustomOptionRemoved(int customPosition, CustomModel customModel, int optionPosition, CustomOptionModel customOptionModel);

    void onCustomRemoved(CustomModel customModel, int position);

    void onCustomUpdated(CustomModel customModel, int position);

    void onDishAdded(DishModel dishModel);

    void onDishRemoved(DishModel dishModel);

    void onDishSelected(EaterySojuModel eaterySojuModel, DishModel dishModel);

    void showCustomOptions(CustomModel customModel, int position);

    void showDishDetail(DishModel dishModel);

    void showEmpty();

    void showError4(String message);
}
