/*
 * Contract for a host that replaces, shows and pops fragments, clears the back stack, and shows
 * messages or a progress indicator.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator5 {
    void clearBackStack();

    void replaceFragment(Fragment fragment, String tag);

    void showFragment(Fragment fragment, String tag);

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void popFragment();
}
