/*
 * Opens screens through one static FragmentNavigator2 handler that every caller shares. setHandler
 * must run first. While handler is null, before any set or after clearHandler, each show or back
 * call does nothing. Each show method builds its fragment and tags it with that fragment class's
 * simple name.
 */
package unnamed;

import android.os.Bundle;

public final class DialogRouter {
    public static final DialogRouter INSTANCE = new DialogRouter();
    public static FragmentNavigator2 handler;

    public static final void clearHandler() {
        handler = null;
    }

    public static final void notifyBack() {
        // The handler is read once into a local, so the null check and the call use the same
        // handler.
        FragmentNavigator2 fragmentNavigator2 = handler;
        if (fragmentNavigator2 != null) {
            fragmentNavigator2.closeDialog();
        }
    }

    public static final void setHandler(FragmentNavigator2 fragmentNavigator2) {
        handler = fragmentNavigator2;
    }

    public static final void showDialogForId(int id) {
        FragmentNavigator2 fragmentNavigator2 = handler;
        if (fragmentNavigator2 != null) {
            MenuEditFragment fragment = MenuEditFragment.newInstance(id);
            String simpleName = MenuEditFragment.class.getSimpleName();
            fragmentNavigator2.showFragment(fragment, simpleName);
        }
    }

    public static final void showDialogFromBundle(Bundle bundle) {
        FragmentNavigator2 fragmentNavigator2 = handler;
        if (fragmentNavigator2 != null) {
            NewMerchantPhaseOneFragment fragment = NewMerchantPhaseOneFragment.newInstance(bundle);
            String simpleName = NewMerchantPhaseOneFragment.class.getSimpleName();
            fragmentNavigator2.showFragment(fragment, simpleName);
        }
    }
}
