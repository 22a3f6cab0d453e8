/*
 * View contract extended with a way to navigate to a given Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator6 extends BaseView3 {
	void navigateTo(Fragment fragment);
}
