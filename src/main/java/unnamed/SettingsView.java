/*
 * Lists the calls the settings presenter makes on its screen: check-in and check-out results, the
 * nice section and its status, the ready-to-receive row and its loading state, and opening the
 * languages, add-branch, landing and suggestion screens.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.ConsiderateStatus;

/**
 * The settings screen as its presenter drives it (SettingsActivity).
 */
public interface SettingsView extends BaseView {
    void showLockedMerchantError();

    void showCheckInError();

    void showCheckOutError();

    void openLanguages();

    void showAddBranch();

    void hideNiceSection();

    void showNiceLayout();

    void hideNiceLayout();

    void showReadyReceive(boolean isShow, boolean isReadyReceive);

    void updateNiceStatus(ConsiderateStatus considerateStatus);

    void resetReadyReceive();

    void showCheckInSuccess();

    void showCheckOutSuccess();

    void showNiceStatusError();

    void showNotRegisterError();

    void setReadyReceiveLoading(boolean isEnabled);

    void navigateToLanding();

    void openSuggestFeature(String url);
}
