/*
 * Runs the profile step of account registration. It keeps a RegisterParam and fills in its avatar,
 * full name and username, then activates the account and optionally links a Facebook token. An
 * activity result with request code 291 brings a picked image, which is decoded, saved, uploaded
 * and previewed. Code 289 brings a name, an avatar URL and a Facebook token. onNameSubmitted uses
 * busy to block double submission and calls activateAccount, whose success stores the access token
 * and profile, then either links Facebook or moves on. Uploads are added to disposables;
 * activation and linking go through subscribeTo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.List;

import lozi.core.model.LoginResponse;
import lozi.ship.model.LoziPhotoModel;
import lozi.ship.model.error.ErrorUpdateProfileModel;
import lozi.ship.model.request.LoginFBParam;
import lozi.ship.model.request.RegisterParam;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.response.ProfileUpdateErrorModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter4<RegisterProfileView> implements RegisterContract {

    /**
     * Must be set through setRegisterParam or setRegisterParamWithStep before any upload result or
     * name submission, since those write into it.
     */
    public RegisterParam registerParam;
    /**
     * Becomes true only after an activation response that has a non-empty access token.
     */
    public boolean        accountActivated = false;
    /**
     * Starts empty; a token longer than 3 characters makes onNameSubmitted link Facebook after
     * activation.
     */
    public String         facebookToken    = "";
    /**
     * Avatar URL from the name-and-avatar result, passed along to activateAccount.
     */
    public String         avatarUrl;
    /**
     * True from a valid name submission until the activation response or error arrives; while it
     * is true, further submissions are ignored.
     */
    public boolean        busy;

    public RegisterPresenter(RegisterProfileView view) {
        super(view);
    }

    @Override
    public void activityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored.
        if (requestCode == 291) {
            onAvatarPickResult(context, resultCode, data);
        } else if (requestCode == 289) {
            onNameAndAvatarResult(context, resultCode, data);
        }
    }

    public final void onAvatarPickResult(Context context, int resultCode, Intent data) {
        // A cancelled pick does nothing; an OK result without data is shown as a network error.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                view.showNetworkError();
                return;
            }
            view.showAvatarLoading();
            Uri imageUri = data.getData();
            int timeout = TimeoutConfig.timeout;
            // Decoding, compression and upload run on the io scheduler and the callbacks on the ui
            // scheduler, so they may touch the view. The subscription is kept in disposables.
            Disposable disposable = ImageUtils.createBitmapFromUri(imageUri, timeout, timeout, false).toObservable()
                    .flatMap(bitmap -> ImageUtils.saveBitmapToGallery(bitmap).toObservable()
                            .flatMap(file -> {
                                ConfigService configService = ApiClient2.createService(ConfigService.class);
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                                return configService.uploadImages("https://api.example/v1.2/upload/images", body);
                            })
                            .map(baseResponse -> Pair.create(bitmap, baseResponse)))
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainScheduler())
                    .subscribe(pair -> this.onAvatarUploadedWithPreview(pair.first, pair.second), this::onAvatarUploadFailedWithPreview);
            disposables.add(disposable);
        }
    }

    private void onAvatarUploadedWithPreview(Bitmap bitmap, BaseResponse baseResponse) throws Exception {
        view.hideAvatarLoading();
        view.showAvatarPreview(bitmap);
        List<LoziPhotoModel> images = (List<LoziPhotoModel>) baseResponse.getData();
        // Only the first image in the response is used, and its URL becomes the avatar.
        LoziPhotoModel image = images.get(0);
        registerParam.setAvatar(image.getUrl());
    }

    private void onAvatarUploadFailedWithPreview(Throwable throwable) throws Exception {
        view.hideAvatarLoading();
        // A failed upload sets the avatar to an empty string instead of keeping an earlier one.
        registerParam.setAvatar("");
        // An IOException (no connection) maps to the network error. Any other failure maps to the upload error.
        if (throwable instanceof java.io.IOException) {
            view.showNetworkError();
        } else {
            view.showAvatarUploadError();
        }
    }


    @Override
    public void onNameSubmitted(String textNormalized) {
        if (busy) {
            return;
        }
        // The empty check comes before busy is set, so an empty name can be resubmitted at once.
        if (TextUtils.isEmpty(textNormalized)) {
            view.showEmptyName();
            return;
        }
        busy = true;
        view.showLoading();
        registerParam.setFullName(textNormalized);
        String username = StringUtils.generateUsername(textNormalized);
        // If no username can be made from the name alone, the phone number is appended and
        // generation is tried again; the result is used even if it is still null.
        if (username == null) {
            username = StringUtils.generateUsername(textNormalized + registerParam.getPhoneNumber());
        }
        registerParam.setUsername(username);
        // Facebook linking is chosen only when the stored token is longer than 3 characters, so
        // with the initial empty token it is skipped.
        activateAccount(facebookToken, textNormalized, avatarUrl, facebookToken.length() > 3);
    }

    @Override
    public void setRegisterParam(RegisterParam registerParam, String inviteCode) {
        // Both setters keep only registerParam; inviteCode and step are not stored.
        this.registerParam = registerParam;
    }

    @Override
    public void setRegisterParamWithStep(RegisterParam registerParam, int step, String inviteCode) {
        this.registerParam = registerParam;
    }

    @Override
    public void uploadAvatar(Bitmap bitmap) {
        view.showAvatarLoading();
        // Same save-and-upload chain as the picked-image path, without decoding from a Uri or
        // showing a preview.
        Disposable disposable = ImageUtils.saveBitmapToGallery(bitmap).toObservable()
                .flatMap(file -> {
                    ConfigService configService = ApiClient2.createService(ConfigService.class);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                    return configService.uploadImages("https://api.example/v1.2/upload/images", body);
                })
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(this::onAvatarUploaded, this::onAvatarUploadFailed);
        disposables.add(disposable);
    }

    @Override
    public void onPickAvatarClicked(Context context) {
        // Without storage permission the picker is not opened.
        if (StoragePermissionUtils.hasStoragePermission(context)) {
            view.openAvatarPicker();
        } else {
            view.showPermissionDenied();
        }
    }

    private void onAvatarUploaded(BaseResponse baseResponse) throws Exception {
        view.hideAvatarLoading();
        List<LoziPhotoModel> images = (List<LoziPhotoModel>) baseResponse.getData();
        LoziPhotoModel image = images.get(0);
        registerParam.setAvatar(image.getUrl());
    }

    private void onAvatarUploadFailed(Throwable throwable) throws Exception {
        view.hideAvatarLoading();
        registerParam.setAvatar("");
        if (throwable instanceof java.io.IOException) {
            view.showNetworkError();
        } else {
            view.showAvatarUploadError();
        }
    }

    /**
     * onNameSubmitted passes the Facebook token as accessToken, and here it is used only for
     * linking.
     */
    public void activateAccount(String accessToken, String name, String avatarUrl, boolean hasLoginFacebook) {
        ConfigService configService = ApiClient2.createService(ConfigService.class);
        // Once activation has succeeded with a token, a repeat call goes straight
        // to linking or navigation.
        if (!accountActivated) {
            this.subscribeTo(configService.activateAccount("https://api.example/v1.2/auth/register/account/activate", registerParam), loginResponse -> this.onActivateSuccess(hasLoginFacebook, accessToken, name, avatarUrl, loginResponse), this::onActivateError);
        } else {
            if (hasLoginFacebook) {
                linkFacebook(accessToken, name, avatarUrl);
            } else {
                view.navigateToNext();
            }
        }
    }

    private void onActivateSuccess(boolean hasLoginFacebook, String accessToken, String name, String avatarUrl, Object object) throws Exception {
        view.hideLoading();
        // busy is cleared on every activation response, whether or not it has a token.
        busy = false;
        LoginResponse loginResponse = (LoginResponse) object;
        if (TextUtils.isEmpty(loginResponse.getAccessToken())) {
            view.showActivationError();
            return;
        }
        // This is set after the token check, so a response without an access token lets a
        // later submit re-send activation.
        accountActivated = true;
        // The token and profile are saved to preferences and to ApiClient2 before linking starts.
        CorePreferences.getInstance().setAccessToken(loginResponse.getAccessToken());
        CorePreferences.getInstance().setUserProfile(loginResponse.getData());
        ApiClient2.setAccessToken(loginResponse.getAccessToken());
        if (hasLoginFacebook) {
            this.linkFacebook(accessToken, name, avatarUrl);
        } else {
            view.navigateToNext();
        }
    }

    private void onActivateError(Throwable throwable) throws Exception {
        view.hideLoading();
        busy = false;
        view.showActivateError();
    }

    /**
     * A cancelled result leaves the stored token and avatar unchanged.
     */
    public final void onNameAndAvatarResult(Context context, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String textNormalized = data.getExtras().getString("NAME");
            String avatarUrl = data.getExtras().getString("AVATAR_URL");
            // The returned token replaces facebookToken and decides, on the next submit, whether
            // linking happens.
            facebookToken = data.getExtras().getString("FACEBOOK_TOKEN");
            this.avatarUrl = avatarUrl;
            view.showNameAndAvatar(textNormalized, avatarUrl);
        } else {
            view.showNameAndAvatarCanceled();
        }
    }

    public void linkFacebook(String accessToken, String name, String avatarUrl) {
        ConfigService configService = ApiClient2.createService(ConfigService.class);
        LoginFBParam loginFBParam = new LoginFBParam();
        loginFBParam.setAccessToken(accessToken);
        // Only accessToken is sent; name and avatarUrl are not used by this request.
        this.subscribeTo(configService.linkFacebookAccount("https://api.example/v1.2/users/me/facebook-link", loginFBParam), this::onFacebookLinked, this::onFacebookLinkError);
    }

    private void onFacebookLinked(BaseResponse baseResponse) throws Exception {
        view.hideLoading();
        closeScreen();
    }

    private void onFacebookLinkError(Throwable throwable) throws Exception {
        // Only an HTTP error gets detailed handling. Both HTTP branches close the screen before
        // the error is shown.
        if (throwable instanceof retrofit2.HttpException) {
            view.hideLoading();
            retrofit2.HttpException exception = (retrofit2.HttpException) throwable;
            closeScreen();
            if (exception.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                Gson gson = new Gson();
                // A 400 response body is parsed as ProfileUpdateErrorModel; only error code 18 is
                // passed to the view, and other codes are ignored.
                ProfileUpdateErrorModel errorModel = gson.fromJson(exception.response().errorBody().string(), ProfileUpdateErrorModel.class);
                if (errorModel == null) {
                    return;
                }
                for (ErrorUpdateProfileModel error : errorModel.getErrors()) {
                    switch (error.getCode()) {
                        case 18:
                            view.showProfileFieldError(error.getCode());
                            break;
                    }
                }
            } else {
                view.showHttpError(exception.code());
            }
        } else {
            // A failure that is not an HTTP error neither hides the loading indicator nor closes
            // the screen.
            view.showUnknownError();
        }
    }

    /**
     * Closing the screen means moving on to the next step.
     */
    public void closeScreen() {
        view.navigateToNext();
    }

}
