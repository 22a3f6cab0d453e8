package unnamed;

/**
 * What the Facebook sign-in screen (LoginFacebookActivity) asks of its presenter: the app config
 * (the SMS resend wait), and the exchange of a Facebook access token for the app's session.
 */
public interface LoginFacebookPresenter extends BaseView3 {
    void loadConfig();

    void loginWithFacebook(String token);
}
