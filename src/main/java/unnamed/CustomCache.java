/*
 * Passes menu items that the server has just saved to the open screens. Dish and group saves go
 * through GroupDishActions. Custom and option changes are posted as ValueEvents on the app's
 * EventBus, keyed by a string that names the action. Several methods share a path: saveDish,
 * updateDish and putDish do the same thing, as do saveGroup and putGroup.
 */
package unnamed;

import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * Hands a dish, group, custom or custom option the server has just saved to the open menu
 * screens (on the app's EventBus), so each list shows the saved copy.
 */
public final class CustomCache {
    /**
     * The class only holds static methods and is never created.
     */
    private CustomCache() {
    }

    public static void saveDish(GroupDishModel group, DishModel dish) {
        GroupDishActions.updateDish(group, dish);
    }

    public static void updateDish(GroupDishModel group, DishModel dish) {
        GroupDishActions.updateDish(group, dish);
    }

    public static void putDish(GroupDishModel group, DishModel dish) {
        GroupDishActions.updateDish(group, dish);
    }

    public static void saveGroup(GroupDishModel group) {
        GroupDishActions.updateGroup(group);
    }

    public static void putGroup(GroupDishModel group) {
        GroupDishActions.updateGroup(group);
    }

    public static void addCustom(CustomModel custom) {
        post("CREATE_DISH_CUSTOM_SUCCESS", custom);
    }

    public static void updateCustom(CustomModel custom) {
        post("UPDATE_DISH_CUSTOM_SUCCESS", custom);
    }

    public static void removeCustom(CustomModel custom) {
        post("DELETE_DISH_CUSTOM_SUCCESS", custom);
    }

    /**
     * Option events carry a pair of the option and its parent custom, so receivers can tell which
     * custom's list to change.
     */
    public static void addOption(CustomModel custom, CustomOptionModel option) {
        post("CREATE_CUSTOM_OPTION_SUCCESS", new CustomOptionPair(custom, option));
    }

    public static void updateOption(CustomModel custom, CustomOptionModel option) {
        post("UPDATE_CUSTOM_OPTION_SUCCESS", new CustomOptionPair(custom, option));
    }

    public static void updateCustomOption(CustomModel custom, CustomOptionModel option) {
        updateOption(custom, option);
    }

    public static void removeOption(CustomModel custom, CustomOptionModel option) {
        post("DELETE_CUSTOM_OPTION_SUCCESS", new CustomOptionPair(custom, option));
    }

    /**
     * Subscribers match events on the key string, so a renamed key would no longer reach the
     * screens that compare against the old text.
     */
    private static <T> void post(String key, T value) {
        EventBus.getInstance().post(new ValueEvent<>(key, value));
    }
}
