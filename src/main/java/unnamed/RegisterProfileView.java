package unnamed;

import android.graphics.Bitmap;

/**
 * RegisterFragment as RegisterPresenter sees it: the name form, the avatar upload, activation and
 * the Facebook link.
 */
public interface RegisterProfileView extends BaseView4 {
    void showLoading();

    void hideLoading();

    void showNetworkError();

    void showAvatarLoading();

    void hideAvatarLoading();

    void showAvatarPreview(Bitmap bitmap);

    void showAvatarUploadError();

    void showEmptyName();

    void showActivationError();

    void showActivateError();

    void showNameAndAvatar(String name, String avatarUrl);

    void showNameAndAvatarCanceled();

    void showProfileFieldError(int code);

    void showHttpError(int code);

    void showUnknownError();

    void openAvatarPicker();

    void showPermissionDenied();

    void navigateToNext();
}
