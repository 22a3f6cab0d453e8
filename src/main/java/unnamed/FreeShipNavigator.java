package unnamed;

import android.os.Bundle;

/**
 * Static entry points for the free-ship screens. Each does nothing until a host is set.
 */
public final class FreeShipNavigator {
    public static final FreeShipNavigator INSTANCE = new FreeShipNavigator();
    public static FreeShipHost host;

    public static void setHost(FreeShipHost freeShipHost) {
        host = freeShipHost;
    }

    /** The purchase screen, with the launching extras as its arguments. */
    public static void showInitialScreen(Bundle bundle) {
        if (host != null) {
            host.showFragment(FreeShipPurchaseFragment.Companion.newInstance(bundle), FreeShipPurchaseFragment.class.getSimpleName());
        }
    }

    /** The detail screen of the package whose id is the FREE_SHIP_ID int. */
    public static void showFreeShipDetail(Bundle bundle) {
        if (host != null) {
            host.showFragment(FreeShipDetailFragment.Companion.newInstance(bundle), FreeShipDetailFragment.class.getSimpleName());
        }
    }

    /** After a purchase: the screens before it go, and the detail screen is shown. */
    public static void openFreeShip(Bundle bundle) {
        if (host != null) {
            host.clearFragments();
            showFreeShipDetail(bundle);
        }
    }

    public static void goBack() {
        if (host != null) {
            host.popAllFragments();
        }
    }

    /** A detail screen opened without an id has nothing to show: back out of it. */
    public void handleInvalidId() {
        goBack();
    }

    /** A package chosen on the detail screen (the model under FREE_SHIP_ID) goes to the purchase screen. */
    public void setResult(Bundle bundle) {
        showInitialScreen(bundle);
    }
}
