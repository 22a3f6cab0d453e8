package unnamed;

import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * Tells the open menu screens (on the app's EventBus) that a dish was created, changed or removed
 * on the server, so each applies it to its own list.
 */
public final class GroupDishActions {
    private GroupDishActions() {
    }

    public static void addDish(GroupDishModel group, DishModel dish) {
        EventBus.getInstance().post(new ValueEvent<>("CREATE_DISH_SUCCESS", new GroupDishPair(group, dish)));
    }

    public static void updateDish(GroupDishModel group, DishModel dish) {
        EventBus.getInstance().post(new ValueEvent<>("UPDATE_DISH_SUCCESS", new GroupDishPair(group, dish)));
    }

    public static void removeDish(GroupDishModel group, DishModel dish) {
        EventBus.getInstance().post(new ValueEvent<>("REMOVE_DISH_SUCCESS", new DishRemovedPayload(group, dish)));
    }

    public static void addGroup(GroupDishModel group) {
        EventBus.getInstance().post(new ValueEvent<>("CREATE_GROUP_DISH_SUCCESS", group));
    }

    public static void updateGroup(GroupDishModel group) {
        EventBus.getInstance().post(new ValueEvent<>("UPDATE_GROUP_DISH_SUCCESS", group));
    }

    public static void removeGroup(GroupDishModel group) {
        EventBus.getInstance().post(new ValueEvent<>("REMOVE_GROUP_DISH_SUCCESS", new GroupDishItem2(group)));
    }
}
