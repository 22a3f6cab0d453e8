/*
 * Exchanges a Facebook access token for profile details through a POST to the open-account
 * endpoint. onSelected receives the token and sends the request. On success, the response's name
 * and avatar are passed, together with the original token, to the view's onInputsEntered. Failures
 * are only printed.
 */
package unnamed;

import lozi.ship.model.SocialInfo;
import lozi.ship.model.request.LoginFBParam;
import lozi.loship_merchant.models.response.BaseResponse;

public class FacebookLoginPresenter2 extends BasePresenter4<TextInputCallback> implements SelectionListener {
    public FacebookLoginPresenter2(TextInputCallback textInputCallback) {
        super(textInputCallback);
    }

    @Override
    public void onSelected(String accessToken) {
        ConfigService post = ApiClient2.createService(ConfigService.class);
        LoginFBParam loginFBParam = new LoginFBParam();
        loginFBParam.setAccessToken(accessToken);
        // The success lambda captures the access token, so it can be handed back alongside the
        // response data.
        subscribeTo(post.post("https://api.example/v1.2/auth/open-account/facebook", loginFBParam), (BaseResponse baseResponse) -> onFacebookLoginSuccess(accessToken, baseResponse), throwable -> throwable.printStackTrace());
    }

    private void onFacebookLoginSuccess(String accessToken, BaseResponse baseResponse) throws Exception {
        // The response data must be a SocialInfo. It is cast twice, once for the name and once for
        // the avatar.
        saveAccount(((SocialInfo) baseResponse.getData()).getName(), ((SocialInfo) baseResponse.getData()).getAvatar(), accessToken);
    }

    public final void saveAccount(String displayName, String avatar, String accessToken) {
        // Argument order is name, avatar, token.
        view.onInputsEntered(displayName, avatar, accessToken);
    }
}
