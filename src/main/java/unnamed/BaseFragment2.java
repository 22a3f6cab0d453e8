/*
 * Empty Fragment subclass that adds no members, so it can serve as a shared base type for
 * fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class BaseFragment2 extends Fragment {}
