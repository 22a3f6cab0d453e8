/*
 * Static helpers that add or replace a fragment in a container, each doing nothing when the
 * manager or the fragment is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactions {
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        if (fragmentManager != null && fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(containerId, fragment, tag);
            // A null back-stack name still records the add, so Back pops the fragment off again.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        if (fragmentManager != null && fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(containerId, fragment);
            // A commit after state is saved does not throw here, but the change may be lost on
            // restore; replace is not put on the back stack.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
