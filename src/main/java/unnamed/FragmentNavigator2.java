/*
 * Lets a caller show a fragment under a tag or close a dialog.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator2 {
    void showFragment(Fragment fragment, String tag);

    void closeDialog();
}
