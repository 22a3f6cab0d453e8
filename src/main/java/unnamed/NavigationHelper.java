/*
 * Routes fragment navigation through one static host that setActivity stores and clearActivity
 * drops. The show and replace methods build a fresh fragment on each call and dereference the host
 * without a null check. They therefore throw if called before setActivity or after clearActivity.
 * Only popBackStackOrFinish tolerates a missing host.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.models.menu.GroupDishModel;

public class NavigationHelper {
    public static NavigatorHost activity;

    public static void showFragment(int id, String guid) {
        LosupplyReviewOrderFragment fragment = LosupplyReviewOrderFragment.newInstance(id, guid);
        activity.showFragmentWithTag(fragment, LosupplyReviewOrderFragment.class.getSimpleName());
    }

    public static void replaceFragment(int id, String guid) {
        LosupplyReviewOrderFragment fragment = LosupplyReviewOrderFragment.newInstance(id, guid);
        activity.showFragment(fragment);
    }

    public static void showGroupDishDetail(GroupDishModel model) {
        SupplyDishFragment fragment = SupplyDishFragment.newInstance(model, false);
        activity.showFragmentWithTag(fragment, SupplyDishFragment.class.getSimpleName());
    }

    public static void popBackStackOrFinish(FragmentManager fragmentManager) {
        // With an empty back stack the host is finished instead; with no host, nothing happens.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        fragmentManager.popBackStack();
    }

    public static void setActivity(NavigatorHost mainActivity) {
        activity = mainActivity;
    }

    public static void clearActivity() {
        activity = null;
    }
}
