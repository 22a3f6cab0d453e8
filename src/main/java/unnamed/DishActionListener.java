package unnamed;

import lozi.loship_merchant.models.menu.DishModel;

/**
 * What a dish row (MenuDishItem) reports to its screen: a tap on the row, on remove or on hide,
 * and the on-sale switch.
 */
public interface DishActionListener {
    void onDishItemClick(DishModel dishModel);

    void onDishRemoveClick(DishModel dishModel);

    void onDishHideClick(DishModel dishModel);

    void onDishAvailabilityToggled(DishModel dishModel, boolean isAvailable);
}
