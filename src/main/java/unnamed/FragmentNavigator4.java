/*
 * Navigation contract to show, add or pop fragments by tag, check saved state, and clear the back
 * stack.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator4 {

  boolean isStateSaved();

  void showFragment(Fragment fragment, String TAG);

  void popBackStackTo(String TAG);

  void addFragment(Fragment fragment, String TAG);

  void popFragment();

  void clearBackStack2();
}
