package unnamed;

import android.text.TextWatcher;

/**
 * The new merchant form (NewMerchantPhaseOneFragment) as EateryInfoPresenter drives it: the
 * continue button follows the form's validity, each field is shown with its current value, and
 * continuing opens the department step.
 */
public interface ThemeCallbacks {
    /** The form is complete: continue is enabled. */
    void showProgress();

    /** The form is not complete: continue is disabled. */
    void hideProgress();

    void showDialog(TextWatcher nameWatcher, String name);

    void showAction(TextWatcher phoneWatcher, String phone);

    void showCityName(String cityName);

    void showTitle(String cityName);

    void showMessage(String address);

    void showHint(String address);

    /** Continue: the department step. */
    void dismiss();
}
