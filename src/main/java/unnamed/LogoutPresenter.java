/*
 * Logs the user out by clearing the stored access token and sending the navigator to a new
 * LoginFragment.
 */
package unnamed;

import android.text.TextUtils;

public class LogoutPresenter extends BasePresenter4<FragmentNavigator6> implements LogoutView {

    public LogoutPresenter(FragmentNavigator6 view) {
        super(view);
    }

    @Override
    public void navigateToLogin() {
        LoginFragment fragment = LoginFragment.newInstance();
        view.navigateTo(fragment);
    }

    @Override
    public void clearSession() {
        // Clearing is skipped when no token is stored, so a second call does nothing.
        if (!TextUtils.isEmpty(CorePreferences.getInstance().getAccessToken())) {
            CorePreferences.getInstance().clearAccessToken();
        }
    }
}
