package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen NavigationHelper shows the LoSupply order flow's steps in (LoSupplyOrderProcessActivity).
 */
public interface NavigatorHost {
    void showFragmentWithTag(Fragment fragment, String fragmentTag);

    void showFragment(Fragment fragment);

    void finish();
}
