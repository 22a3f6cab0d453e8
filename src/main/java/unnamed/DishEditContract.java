/*
 * Declares the calls the dish create and edit screen makes on its presenter: setup with the
 * eatery, group and menu, then the user's actions on the dish and its photo.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * What the dish create/edit screen asks of its presenter.
 */
public interface DishEditContract extends MvpPresenter {
    /**
     * Both setup methods take the menu's full list of groups along with the chosen group; only
     * initWithMenu also takes a dish.
     */
    void initWithMenu(EaterySojuModel eatery, GroupDishModel groupDish, DishModel dish, ArrayList<GroupDishModel> menuGroupDishes);

    void setData(EaterySojuModel eatery, GroupDishModel groupDish, ArrayList<GroupDishModel> menuGroupDishes);

    void subscribeEvents();

    void openDishDetail();

    /**
     * Name, price and description arrive as raw strings from the form.
     */
    void createDish(String dishName, String price, String description);

    void updateDish(String dishName, String price, String description);

    void deleteDish();

    void setDishActive(boolean active);

    void loadPhoto(Uri uri);

    void saveMenuData();
}
