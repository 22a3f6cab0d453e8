package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen that shows the free-ship fragments (MerchantFreeShipActivity); FreeShipNavigator
 * drives it.
 */
public interface FreeShipHost {
    void showFragment(Fragment fragment, String tag);

    void clearFragments();

    void popAllFragments();
}
