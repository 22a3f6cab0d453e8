/*
 * Presenter for the phone-entry login screen. It submits the phone number for registration and
 * routes the result to the view. After a redirect login it stores the session, then loads the
 * user's eateries to choose the next screen. showRedirectPage saves the profile and token that the
 * eatery request uses. redirectInfo, set by showRedirectInfo, decides whether a user with a single
 * eatery lands on a specific home target or on the default one.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import lozi.core.model.LoginResponse;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.language.LanguagesModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.request.PhoneParam;
import retrofit2.HttpException;

public class PhoneRegisterPresenter extends BasePresenter<LoginView> implements RedirectView {

    public RedirectInfo redirectInfo;

    public PhoneRegisterPresenter(LoginView view) {
        super(view);
    }

    public final void loadEateries() {
        view.showLoading();
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        String url = String.format("https://api.example/v1.2/" + "users/%s/eateries",
                profile.getId());
        EateryService eateryApi = ApiClient2.createService(EateryService.class);
        subscribe(
                eateryApi.getEateryListByUrl(url),
                response -> onEateriesLoaded(response),
                throwable -> onEateriesError(throwable)
        );
    }

    private void onEateriesLoaded(BaseResponse response) throws Exception {
        List<EateryModel> models = new ArrayList<>();
        for (Object item : (List<?>) response.getData()) {
            EateryModel model = (EateryModel) item;
            models.add(model);
        }
        // The branch count is stored before routing, whatever the outcome.
        LoshipPreferences.requireInstance().setTotalBranchMerchant(models.size());
        switch (models.size()) {
            case 0:
                view.showEmptyEatery();
                break;
            case 1:
                // With exactly one eatery, it is saved and the merchant switcher is skipped; two
                // or more eateries always show the switcher.
                LoshipPreferences.requireInstance().saveEatery(models.get(0));
                if (redirectInfo != null) {
                    view.openHome(redirectInfo);
                } else {
                    view.openDefaultHome();
                }
                break;
            default:
                view.showMerchantSwitcher();
                break;
        }
        view.hideLoading();
    }

    private void onEateriesError(Throwable throwable) throws Exception {
        view.hideLoading();
        // On failure the API client's access token is cleared, and no screen change is requested
        // beyond hiding the loader.
        ApiClient2.clearAccessToken();
    }

    private void onRegisterSuccess(String countryCode, String phone, String appHash, Object result) throws Exception {
        view.hideLoading();
        if (result == null) {
            return;
        }
        LoginResponse response = (LoginResponse) result;
        // Country codes shorter than three characters take plain phone registration: "84" calls
        // showRegisterPhone, while "840" calls the Facebook phone form and passes the code on.
        if (countryCode.length() < 3) {
            view.showRegisterPhone(phone, response.getData().getId(), appHash);
        } else {
            view.showRegisterFacebookPhone(phone, response.getData().getId(), appHash, countryCode);
        }
    }

    private void onRegisterError(String phone, String countryCode, String appHash, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        view.hideLoading();
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // HTTP 400 shows the invalid-phone message, and HTTP 409 sends the user to phone login
            // with country code 84; any other failure only hides the loader.
            if (httpException.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                view.showInvalidPhone();
            } else if (httpException.code() == HttpURLConnection.HTTP_CONFLICT) {
                view.showLoginPhone(phone, countryCode, appHash);
            }
        }
    }

    @Override
    public void showRedirectInfo(RedirectInfo redirectInfo) {
        this.redirectInfo = redirectInfo;
    }

    @Override
    public void showRedirectPage(String token, String profileJson) {
        // Token and profile are saved and applied to the API client and LoPaySdk before
        // loadEateries, so the eatery request carries the new session. LOGIN_SUCCESS is posted
        // right after the request starts, not after it finishes.
        LoshipPreferences.requireInstance().setAccessToken(token);
        LoshipPreferences.requireInstance().saveProfileModel(new Gson().fromJson(profileJson, ProfileModel.class));
        ApiClient2.setAccessToken(token);
        LoPaySdk.getInstance().setTokenUser(token);
        loadEateries();
        EventBus.getInstance().post(new Event("LOGIN_SUCCESS"));
    }

    @Override
    public void hideRedirectPage() {
        LanguagesModel language = LoshipPreferences.requireInstance().getLanguage();
        view.showLanguage(language);
    }

    @Override
    public void showRedirectDialog(String phone, String appHash, String countryCode) {
        // Only the digits of the entered phone are sent; input with no digits shows the invalid
        // phone or password message without making a request.
        String formattedPhone = CurrencyFormatter.extractDigits(phone);
        if (TextUtils.isEmpty(formattedPhone)) {
            view.showInvalidPhoneOrPassword();
        } else {
            ApiService apiService = ApiClient2.createService(ApiService.class);
            // The request always uses country code 84, whatever the countryCode argument is; that
            // argument only picks the success screen.
            PhoneParam param = new PhoneParam(formattedPhone, "84");
            param.setAppHash(appHash);
            view.showLoading();
            subscribe(
                    apiService.login("https://api.example/v1.2/auth/register/phone/initial", param),
                    result -> onRegisterSuccess(countryCode, formattedPhone, appHash, result),
                    throwable -> onRegisterError(formattedPhone, "84", appHash, throwable)
            );
        }
    }
}
