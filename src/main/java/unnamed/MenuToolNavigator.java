/*
 * Static navigator for the menu tool screens: the host stores its FragmentManager, and optionally
 * itself, here, and each show method then builds an edit or select fragment from the eatery and
 * menu models and pushes it onto the back stack. goBack pops that stack, or finishes the stored
 * activity once the stack is empty. All state is static and shared by every caller, so
 * setFragmentManager must run before any show or back call, and any such call after clear fails on
 * a null manager.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.screens.menu_tool.MenuToolActivity;
import androidx.fragment.app.FragmentTransaction;

public class MenuToolNavigator {
  /**
   * Both references are static, so they outlive the activity until clear or a new setter call
   * replaces them.
   */
  public static MenuToolActivity activity;
  public static FragmentManager fragmentManager;

  /**
   * Drops both references so the activity and its manager are no longer held here.
   */
  public static void clear() {
    activity = null;
    fragmentManager = null;
  }

  public static void setFragmentManager(FragmentManager fragmentManager) {
    MenuToolNavigator.fragmentManager = fragmentManager;
  }

  /**
   * Sets both references goBack uses; with only setFragmentManager, an empty back stack leaves the
   * activity running.
   */
  public static void setFragmentManagerAndActivity(FragmentManager fragmentManager, MenuToolActivity activity) {
    setFragmentManager(fragmentManager);
    MenuToolNavigator.activity = activity;
  }

  /**
   * Needs setFragmentManager first or this throws. When getBackStackEntryCount() returns 0, the activity is finished
   * instead of calling popBackStack().
   */
  public static void goBack() {
    if (fragmentManager.getBackStackEntryCount() == 0) {
      if (activity != null) {
        activity.finish();
      }
    } else {
      fragmentManager.popBackStack();
    }
  }

  public static void showCustomModel(EaterySojuModel eatery, CustomModel customModel) {
    replaceFragment(CustomOptionEditFragment.newCreateInstance(eatery, customModel));
  }

  /**
   * showDish and showDishCustom both open DishCustomEditFragment, as a create instance here and as
   * an update instance with a custom below.
   */
  public static void showDish(EaterySojuModel eatery, DishModel dish) {
    replaceFragment(DishCustomEditFragment.newCreateInstance(eatery, dish));
  }

  public static void showGroupDishes(EaterySojuModel eatery, ArrayList<GroupDishModel> groupDishes) {
    // The DishEditFragment screens differ only by factory: create, add with a group, or edit with
    // a group and dish.
    replaceFragment(DishEditFragment.newCreateInstance(eatery, groupDishes));
  }

  public static void showGroupDishDetails(EaterySojuModel eatery, GroupDishModel groupDish, ArrayList<GroupDishModel> groupDishes) {
    replaceFragment(DishEditFragment.newAddInstance(eatery, groupDish, groupDishes));
  }

  public static void showEatery(EaterySojuModel eatery) {
    // GroupDishEditFragment opens as a create instance here and as an update instance in
    // showGroupDishesList.
    replaceFragment(GroupDishEditFragment.newCreateInstance(eatery));
  }

  public static void showDishWithGroup(EaterySojuModel eatery, GroupDishModel groupDish, DishModel dish, ArrayList<GroupDishModel> groupDishes) {
    replaceFragment(MenuToolDishFragment.newInstance(eatery, groupDish, dish, groupDishes));
  }

  public static void showDishCustom(EaterySojuModel eatery, DishModel dish, CustomModel custom) {
    replaceFragment(DishCustomEditFragment.newUpdateInstance(eatery, dish, custom));
  }

  public static void showGroupDishCustom(EaterySojuModel eatery, GroupDishModel groupDish, DishModel dish, ArrayList<GroupDishModel> groupDishes) {
    replaceFragment(DishEditFragment.newEditInstance(eatery, groupDish, dish, groupDishes));
  }

  public static void showGroupDishesList(EaterySojuModel eatery, GroupDishModel groupDish, List<GroupDishModel> groupDishes) {
    replaceFragment(GroupDishEditFragment.newUpdateInstance(eatery, groupDish, groupDishes));
  }

  public static void showDishGroups(EaterySojuModel eatery, ArrayList<GroupDishModel> groupDishes) {
    replaceFragment(GroupDishSelectFragment.newInstance(eatery, groupDishes));
  }

  public static void showCustomOption(EaterySojuModel eatery, CustomModel custom, CustomOptionModel customOption) {
    replaceFragment(CustomOptionEditFragment.newUpdateInstance(eatery, custom, customOption));
  }

  public static void showRootAndGoBack() {
    // Posted before goBack, so listeners get the event whether goBack pops a fragment or finishes
    // the activity.
    EventBus.getInstance().post(new Event("SHOW_ROOT_ACTION_BAR"));
    goBack();
  }

  /**
   * Every show method ends here, so each screen adds one back stack entry that goBack removes
   * again.
   */
  public static void replaceFragment(Fragment fragment) {
    FragmentTransaction ft = fragmentManager.beginTransaction();
    // add rather than replace, so earlier fragments stay in the container beneath the new one.
    ft.add(R.id.fragment_container, fragment);
    // The null name means the entry can only be popped in order, not by name.
    ft.addToBackStack(null);
    ft.commit();
  }
}
