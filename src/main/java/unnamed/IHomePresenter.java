package unnamed;

import android.os.Bundle;

import lozi.loship_merchant.models.redirect.RedirectInfo;

/**
 * What the home screen (HomeActivity) asks of its presenter.
 */
public interface IHomePresenter extends BasePresenter2 {
    void onCreate(Bundle savedInstanceState);

    /** Each time the screen shows: print settings, and the print service when printing is on. */
    void onShow();

    /** The first loads after the screen is created. */
    void loadInitialData();

    /** Reloads everything, after the merchant was switched. */
    void refreshAll();

    void onRefresh();

    void onRedirect(RedirectInfo redirectInfo);

    void loadGroupDish(int groupDishId);

    /** Fetches the profile again, when its name or phone number is still empty. */
    void loadProfile();

    /** Opens a LoSupply order of the current eatery by its code. */
    void onScan(String orderCode);
}
