/*
 * A view contract through which a presenter toggles progress, shows messages, closes the screen
 * and displays one custom option with its eatery and custom.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;

public interface CustomOptionView extends MvpView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void finish();

    void closeScreen();

    void showCustomOption(EaterySojuModel eatery, CustomModel custom,
                          CustomOptionModel customOption);
}
