package unnamed;

import lozi.loship_merchant.models.language.LanguagesModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;

/**
 * The login screen as PhoneRegisterPresenter drives it: the phone check's outcome (OTP for a new
 * phone, password for a known one), then the screen the user's eateries lead to.
 */
public interface LoginView {
    void showLoading();

    void hideLoading();

    void showLanguage(LanguagesModel data);

    void showInvalidPhone();

    void showInvalidPhoneOrPassword();

    void showRegisterPhone(String phoneNational, int userID, String accessToken);

    void showLoginPhone(String phoneNational, String profileData, String accessToken);

    void showRegisterFacebookPhone(String phoneNational, int userID, String profileData, String accessToken);

    void showEmptyEatery();

    void showMerchantSwitcher();

    void openHome(RedirectInfo redirectInfo);

    void openDefaultHome();
}
