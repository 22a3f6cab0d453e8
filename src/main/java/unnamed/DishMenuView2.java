/*
 * Contract between the menu screen and its presenter. The presenter pushes the whole menu, a
 * discount and sort results through it. It then edits single groups and dishes in place by
 * position, inserts, removes and swaps groups, and drives two kinds of loading feedback and
 * several message kinds. Group changes are addressed by the group's position, and dish changes by
 * the group position together with the dish position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;

public interface DishMenuView2
    extends BaseView {

  void showEditGroup(GroupDishModel group, int position);

  /**
   * Receives both positions and the objects themselves, so the view can find the row and show the
   * dish without looking it up.
   */
  void showEditDish(int groupPosition,GroupDishModel group, int position,DishModel dish);

  void showMessage(String message);

  void showLoading();

  void removeGroupAt(int position);

  void insertGroup(GroupDishModel dish, int position);

  void showMenu(EaterySojuModel eatery, ArrayList<GroupDishModel> groups);
  void showDiscount(double discount);

  void showToast6(String  message);

  void applySortOrder(TypeSortDrag sortTp,ArrayList<GroupDishModel> groups,boolean enabled);

  void updateDish(int groupPosition,GroupDishModel group, int dishPosition,DishModel dish);

  void showErrorMessage(String message);

  void onSortStarted(List<GroupDishModel> groups,TypeSortDrag sortTp, RecyclerView.ViewHolder  viewHolder);

  void onMenuEmpty();

  void hideProgress();

  void sortGroups(ArrayList<GroupDishModel> menu,TypeSortDrag sortTp);

  /**
   * Differs from showMenu by also taking the sort type and an appendData flag.
   */
  void showMenuResult(EaterySojuModel eatery,ArrayList<GroupDishModel> groups, TypeSortDrag sortTp,boolean appendData);

  void updateGroup(int groupPosition,GroupDishModel group);

  void swapGroups(int fromGroupPosition,int toPosition);

  /** The screen's own loading indicator, shown while a request of the presenter runs. */
  void showLoadingDialog();

  void hideLoadingDialog();
}
