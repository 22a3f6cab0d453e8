/*
 * Static helpers that run fragment transactions on a given FragmentManager with one shared set of
 * slide animations, plus an opener for the app's Play Store page. The add-style helpers record a
 * back-stack entry, so popBackStack and popBackStackTo can undo them. The replace-style helpers
 * and addRootFragment record none. replaceFragment, removeFragment, replaceFragmentWithTag and
 * addRootFragment return without effect when the manager or fragment is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lozi.loship_merchant.R;

public class FragmentNavigator3 {
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The order is enter, exit, pop-enter, pop-exit, so the last two play when this entry is
        // popped.
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
        // Adds rather than replaces, so the fragment already in the container stays beneath the
        // new one. addToBackStack(null) makes the entry poppable but unnamed.
        transaction.add(containerId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * No null guard here. The back-stack entry is named with the tag, so popBackStackTo(tag) can
     * return to it.
     */
    public static void addFragmentWithTag(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
        transaction.add(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public static void popBackStack(FragmentManager fragmentManager) {
        // Pops synchronously, so the previous fragment is showing again before this returns.
        fragmentManager.popBackStackImmediate();
    }

    public static void popBackStackTo(FragmentManager fragmentManager, String tag) {
        // Flag 0 pops the entries above the one named tag and keeps that entry; if no entry has
        // that name, nothing is popped.
        fragmentManager.popBackStack(tag, 0);
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
        // replace removes every fragment in the container before adding this one. With no
        // back-stack entry, back cannot bring the removed ones back.
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    public static void replaceFragmentWithTag(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
        transaction.replace(containerId, fragment, tag);
        transaction.commit();
    }

    public static void openPlayStoreListing() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The flag lets startActivity launch from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The app's own package name completes the listing URL, so the store opens this app's
            // page.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ResourceUtils2.getContext().getPackageName()));
            ResourceUtils2.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The forms the screens call these by.
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        replaceFragment(fragmentManager, fragment, containerId);
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        addFragmentWithTag(fragmentManager, fragment, containerId, tag);
    }

    public static void popBackStackToTag(FragmentManager fragmentManager, String tag) {
        popBackStackTo(fragmentManager, tag);
    }

    /** The first fragment of a screen: added without animation or back-stack entry. */
    public static void addRootFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
    }

    public static void addFragmentToContainer(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // A null tag leaves the fragment findable only by container id or by instance.
        addRootFragment(fragmentManager, fragment, containerId, null);
    }

    /** Pops every back-stack entry, leaving the fragments added without one. */
    public static void clearFragments(FragmentManager fragmentManager) {
        // The pop is queued rather than run at once, unlike popBackStack above.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
