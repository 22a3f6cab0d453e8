/*
 * Declares the calls made on the presenter for the name and avatar step. These set the register
 * params (optionally with a step), submit a name, pick and upload an avatar, and relay activity
 * results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import lozi.ship.model.request.RegisterParam;

/**
 * The name and avatar step of a registration (RegisterPresenter), driven by RegisterFragment.
 */
public interface RegisterContract extends MvpPresenter {
    void onStart();

    void setRegisterParam(RegisterParam registerParam, String inviteCode);

    void setRegisterParamWithStep(RegisterParam registerParam, int step, String inviteCode);

    void onNameSubmitted(String textNormalized);

    void uploadAvatar(Bitmap bitmap);

    void onPickAvatarClicked(Context context);

    void activityResult(Context context, int requestCode, int resultCode, Intent data);
}
