/*
 * Registration profile screen: newInstance packs arguments, and onCreate reads them back, may open
 * the Facebook info screen and passes the register params to the presenter. onCreateView looks up
 * every view field and wires clicks, and onViewCreated then starts the presenter, which calls back
 * through the RegisterProfileView methods to switch between form and success layouts, toggle
 * loading and show errors. The view fields are set in onCreateView, so these callbacks only work
 * once it has run. Activity results go straight to the presenter, which handles the request codes.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.screen.auth.link_facebook.activity.GetFacebookInfoActivity;

public class RegisterFragment extends BaseMvpFragment<RegisterContract> implements RegisterProfileView, View.OnClickListener {

    /**
     * These keys must match the ones read in onCreate. USER_ID is always stored here, so fragments built
     * here always take the initWithUser path.
     */
    public static RegisterFragment newInstance(RegisterParam param, boolean enableEditAvatar, int userId, String sessionToken, String facebookToken) {
        Bundle args = new Bundle();
        args.putSerializable("REGISTER_PARAM", param);
        args.putBoolean("ENABLE_EDIT_AVATAR", enableEditAvatar);
        args.putString("SESSION_TOKEN_PARAM", sessionToken);
        args.putString("FACEBOOK_TOKEN", facebookToken);
        args.putInt("USER_ID", userId);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean enableEditAvatar;
    public int userId;
    public String sessionToken;

    public ImageView avatarImage;
    public View loadingView;
    public ActionbarUser actionBar;
    public View chooseAvatarButton;
    public View formContainer;
    public View successContainer;
    public View phoneContainer;
    public TextViewEx nameText;
    public TextViewEx errorText;
    public ImageView facebookAvatar;

    public View avatarPlaceholder;
    public EditText nameInput;
    public View submitButton;
    public View submitProgress;

    @Override
    public void showNetworkError() {
        // Network errors go to a toast, while several other errors use the inline error text
        // through showErrorMessage.
        showToast(getString(R.string.network_error));
    }

    @Override
    public void showAvatarLoading() {
        // Swaps the submit button for its progress view; hideAvatarLoading swaps them back.
        submitButton.setVisibility(View.GONE);
        submitProgress.setVisibility(View.VISIBLE);
    }

    public void openFacebookInfo() {
        Intent intent = new Intent(getContext(), GetFacebookInfoActivity.class);
        // The result returns through onActivityResult, which hands this request code to the presenter.
        startActivityForResult(intent, 289);
    }

    @Override
    public void hideAvatarLoading() {
        submitButton.setVisibility(View.VISIBLE);
        submitProgress.setVisibility(View.GONE);
    }

    @Override
    public void showAvatarUploadError() {
        showErrorMessage(getString(R.string.invalid_email));
    }

    @Override
    public void showActivateError() {
        showErrorMessage(getString(R.string.invalid_input));
    }

    @Override
    public void showProfileFieldError(int serverErrorCode) {
        // Only codes 10, 16 and 18 map to a string, so code 16 shows error_code_16; any other code
        // sets an empty message that is still passed to showToast.
        String message;
        switch (serverErrorCode) {
            case 10:
                message = getString(R.string.error_code_10);
                break;
            case 16:
                message = getString(R.string.error_code_16);
                break;
            case 18:
                message = getString(R.string.error_code_18);
                break;
            default:
                message = "";
        }

        showToast(message);
    }

    @Override
    public void showNameAndAvatar(String name, String avatarUrl) {
        // Switches to the success layout and hides the form, the avatar chooser and the phone
        // area.
        successContainer.setVisibility(View.VISIBLE);
        phoneContainer.setVisibility(View.GONE);

        nameText.setVisibility(View.VISIBLE);
        formContainer.setVisibility(View.GONE);
        chooseAvatarButton.setVisibility(View.GONE);

        nameText.setText(name);
        Glide.with(getContext()).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(facebookAvatar);
        // The name is copied into the input as well, so a later submit sends it.
        nameInput.setText(name);
        avatarPlaceholder.setVisibility(View.GONE);

        // A second load fetches the same URL as a cropped Bitmap, which fills avatarImage and is
        // handed to presenter.uploadAvatar. onLoadCleared does nothing, so avatarImage keeps the
        // bitmap.
        Glide.with(getContext())
                .asBitmap()
                .load(avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        avatarImage.setImageBitmap(resource);
                        presenter.uploadAvatar(resource);
                    }
                });
    }

    @Override
    public void showNameAndAvatarCanceled() {
        // Returns to the form layout with the success and phone areas both hidden.
        successContainer.setVisibility(View.GONE);
        phoneContainer.setVisibility(View.GONE);

        nameText.setVisibility(View.GONE);
        formContainer.setVisibility(View.VISIBLE);
        chooseAvatarButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyName() {
        showErrorMessage(getString(R.string.invalid_input));
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAvatarPreview(Bitmap avatar) {
        avatarPlaceholder.setVisibility(View.GONE);

        Glide.with(getContext())
                .load(avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(avatarImage);
    }

    @Override
    public void openAvatarPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        // The picker starts only if some activity handles ACTION_PICK for images; otherwise
        // nothing happens. Its result comes back with code 291 through onActivityResult.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, 291);
        }
    }


    @Override
    public void showPermissionDenied() {
        // Requests storage permission with code 275; this class has no handler for the result.
        StoragePermissionUtils.requestPermission(getActivity(), 275);
    }

    @Override
    public void showActivationError() {
        showErrorMessage(getString(R.string.server_error));
    }

    @Override
    public void navigateToNext() {
        FragmentNavigator.returnProfileResult();
    }

    @Override
    public void showHttpError(int attempts) {
        // The count is turned into a string before formatting into attempts_left, so 3 appears as
        // "3".
        String message = String.format(getString(R.string.attempts_left), attempts + "");
        showToast(message);
    }

    @Override
    public void showUnknownError() {
        // Shows the terms_hint text in the inline error area.
        errorText.setText(getResources().getText(R.string.terms_hint));
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code, such as 289 and 291, goes to the presenter, which decides how to
        // handle it.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.activityResult(getContext(), requestCode, resultCode, data);
    }

    @Override
    public RegisterContract createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RegisterParam param = (RegisterParam) getArguments().getSerializable("REGISTER_PARAM");

        // Missing keys fall back to true for avatar editing and to an empty session token.
        enableEditAvatar = getArguments().getBoolean("ENABLE_EDIT_AVATAR", true);
        sessionToken = getArguments().getString("SESSION_TOKEN_PARAM", "");
        String facebookToken = null;
        if (getArguments().containsKey("FACEBOOK_TOKEN")) {
            facebookToken = getArguments().getString("FACEBOOK_TOKEN");
        }

        // Only a token longer than three characters opens the Facebook info screen; for example,
        // "abcd" opens it, while null or a token of three characters or fewer does not.
        if (facebookToken != null && facebookToken.length() > 3) {
            openFacebookInfo();
        }

        // The -1 default applies only when the key is absent, and this branch runs only when the
        // key is present. Arguments from newInstance always include USER_ID, so setRegisterParam
        // runs only for arguments built some other way.
        if (getArguments().containsKey("USER_ID")) {
            userId = getArguments().getInt("USER_ID", -1);
            presenter.setRegisterParamWithStep(param, userId, sessionToken);
        } else {
            presenter.setRegisterParam(param, sessionToken);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, null);
        actionBar = view.findViewById(R.id.actionbar);
        actionBar.setTitle(getResources().getString(R.string.register_title));
        actionBar.setBackEnabled(false);
        avatarImage = view.findViewById(R.id.iv_avatar);
        loadingView = view.findViewById(R.id.loading_view);
        avatarPlaceholder = view.findViewById(R.id.avatar_placeholder);

        nameInput = view.findViewById(R.id.edt_name);
        submitProgress = view.findViewById(R.id.submit_progress);
        View registerButton = view.findViewById(R.id.btn_register);
        // btn_register asks the presenter to start avatar picking; see onClick.
        registerButton.setOnClickListener(this);

        submitButton = view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        // The submit button starts out selected and enabled.
        submitButton.setSelected(true);
        submitButton.setEnabled(true);
        // The progress view is routed to onClick too, but its id matches none of the branches
        // there, so tapping it does nothing.
        submitProgress.setOnClickListener(this);

        formContainer = view.findViewById(R.id.form_container);
        chooseAvatarButton = view.findViewById(R.id.btn_choose_avatar);
        successContainer = view.findViewById(R.id.success_container);
        phoneContainer = view.findViewById(R.id.phone_container);
        nameText = view.findViewById(R.id.tv_name);
        errorText = view.findViewById(R.id.tv_error);
        facebookAvatar = view.findViewById(R.id.iv_facebook_avatar);
        chooseAvatarButton.setOnClickListener(this);

        // This sets resize mode on the host activity's window, not only for this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only after onCreateView has set all view fields, so its callbacks
        // can use them.
        presenter.onStart();
    }

    public void showErrorMessage(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by id: submit sends the typed name, btn_register starts avatar picking
        // through the presenter, and btn_choose_avatar opens the Facebook info screen.
        int buttonId = v.getId();
        if (buttonId == R.id.btn_submit) {
            presenter.onNameSubmitted(nameInput.getText().toString());
        } else if (buttonId == R.id.btn_register) {
            presenter.onPickAvatarClicked(getContext());
        } else if (buttonId == R.id.btn_choose_avatar) {
            openFacebookInfo();
        }
    }
}
