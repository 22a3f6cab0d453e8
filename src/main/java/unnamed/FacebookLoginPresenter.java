/*
 * Loads app config and signs a user in with an access token through ConfigService, then tells a
 * ListView2 which screen to show. loadConfig stores only the SMS resend wait time from the config.
 * loginWithFacebook posts the token and routes the result to handleLoginResponse and any failure
 * to handleLoginError. A login that returns a token saves it in both ApiClient2 and
 * CorePreferences, together with the profile. The view gets hideEmpty for a missing token or HTTP
 * 400, showCreateInfo when there is no phone number, showEmpty when there is one, and showContent
 * on HTTP 404.
 */
package unnamed;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import lozi.core.model.LoginResponse;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.AppConfigModel;
import lozi.ship.model.request.LoginFBParam;
import retrofit2.HttpException;

public class FacebookLoginPresenter extends BasePresenter4<ListView2> implements LoginFacebookPresenter {
    public ConfigService apiService;

    public FacebookLoginPresenter(ListView2 loginView) {
        super(loginView);
        // Built once here and used by loginWithFacebook. loadConfig creates its own service
        // instead.
        apiService = ApiClient2.createService(ConfigService.class);
    }

    @Override
    public void loadConfig() {
        ConfigService configService = ApiClient2.createService(ConfigService.class);
        String url = "https://config.example/v4/configs";
        subscribeTo(configService.getAppConfig(url),
                (BaseResponse<AppConfigModel> response) -> {
                    // A response without data leaves the stored wait time unchanged. Errors are
                    // only printed.
                    if (response.getData() == null) {
                        return;
                    }
                    CorePreferences.getInstance().setSmsResendWaitingSeconds(response.getData().getSmsResendWaitingSeconds());
                }
                , throwable -> throwable.printStackTrace());
    }

    @Override
    public void loginWithFacebook(String token) {
        LoginFBParam param = new LoginFBParam();
        param.setAccessToken(token);
        String url = "https://auth.example/v1.2/auth/facebook/login";
        subscribeTo(apiService.login(url, param), (LoginResponse response) -> {
            handleLoginResponse(response);
        }, throwable -> {
            handleLoginError(throwable);
        });
    }

    private void handleLoginResponse(LoginResponse response) throws Exception {
        ProfileModel userData;
        // Only the InActive and Active statuses are handled. Any other status leaves the view
        // untouched.
        switch (response.getData().getStatus()) {
            case InActive:
            case Active:
                // Without a token nothing is saved and hideEmpty is called, the same call an HTTP
                // 400 makes.
                if (TextUtils.isEmpty(response.getAccessToken())) {
                    view.hideEmpty();
                } else {
                    // The token is set on ApiClient2 for later requests and also stored in
                    // CorePreferences, before the profile is saved.
                    ApiClient2.setAccessToken(response.getAccessToken());
                    CorePreferences.getInstance().setAccessToken(response.getAccessToken());
                    userData = response.getData();
                    CorePreferences.getInstance().setUserProfile(userData);
                    // Starts empty, so a missing profile and a missing phone number both lead to
                    // showCreateInfo.
                    String phoneNumber = "";
                    if (userData.getProfile() != null) {
                        ProfileInfoModel profile = userData.getProfile();
                        if (profile.getPhoneNumber() != null) {
                            phoneNumber = profile.getPhoneNumber();
                        }
                    }
                    if (TextUtils.isEmpty(phoneNumber)) {
                        view.showCreateInfo();
                    } else {
                        view.showEmpty();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void handleLoginError(Throwable throwable) throws Exception {
        throwable.printStackTrace();

        // Only HTTP failures reach the view: 400 calls hideEmpty and 404 calls showContent. Other
        // codes and non-HTTP errors only print the stack trace.
        if (throwable instanceof HttpException) {
            int errorCode = ((HttpException) throwable).code();
            if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                view.hideEmpty();
            } else if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                view.showContent();
            }
        }
    }
}
