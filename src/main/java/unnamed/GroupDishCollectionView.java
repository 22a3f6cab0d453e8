package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;

/**
 * The menu screen as MenuGroupPresenter drives it: the menu's rows (a group row followed by its
 * dish rows), changed one row at a time by group and dish index, the sort and drag modes, and the
 * errors of loading and saving.
 */
public interface GroupDishCollectionView extends BaseView {
    void initAdapter(EaterySojuModel eatery, TypeSortDrag type);

    void showMenu(EaterySojuModel eatery, ArrayList<GroupDishModel> groupDishes);

    void buildItems(EaterySojuModel eatery, ArrayList<GroupDishModel> groupDishes, TypeSortDrag type, boolean group);

    void rebuildItems(ArrayList<GroupDishModel> groupDishes, TypeSortDrag type);

    void onSortTypeChanged(TypeSortDrag drag, ArrayList<GroupDishModel> groupDishes, boolean changed);

    void removeGroupDishesOnSort(List<GroupDishModel> dishes, TypeSortDrag type, RecyclerView.ViewHolder viewholder);

    void insertGroupDish(GroupDishModel group, int groupPosition);

    void updateGroupDish(GroupDishModel group, int groupPosition);

    void removeGroupDish(int groupPosition, GroupDishModel groupDish);

    void addDish(int groupPosition, GroupDishModel group, int dishPostion, DishModel dish);

    void insertDish(int groupPosition, GroupDishModel group, int dishPostion, DishModel dish);

    void removeDish(int groupPosition, int dishPosition);

    void showRecommendAdsDialog(int eateryId);

    void showMessageDialog(String msg);

    void showLoadError();

    void showSnackbar(String msg);

    void showError8(String msg);

    void showInvalidGroupPriceError(String groupName);

    void showInvalidDishPriceError(GroupDishModel group, DishModel dish);

    void showInvalidDescription();
}
