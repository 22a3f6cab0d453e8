/*
 * Phone-number entry screen of the registration flow, driven by a PhonePasswordPresenter. In
 * onCreate the arguments from the two factory methods are read. A default country code and app
 * hash are filled in where they are missing, the country is stored in CorePreferences, and
 * everything goes to the presenter before any view exists; onViewCreated then starts the
 * presenter. Each edit re-checks the input to enable the continue button, which submits the
 * trimmed number. The presenter answers through the MerchantView callbacks, which mostly change
 * the status text, the overlay or the progress view, or navigate.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;

public class PhoneRegisterFragment extends BaseMvpFragment<PhonePasswordPresenter> implements MerchantView,
        View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener, ActionbarUser.BackClickListener {
    public EditText phoneInput;
    public TextView statusText;
    public View retryView;
    public ImageView passwordToggle;
    public View continueButton;
    public View progressView;
    public View overlayView;
    public String phoneNumber;
    public String appHash;
    public ActionbarUser actionbar;
    public CountryModel countryModel;
    /**
     * Only the number is passed. onCreate then falls back to country code "84" and the first
     * signature hash it can compute.
     */
    public static PhoneRegisterFragment newInstance(String phoneNumber) {
        PhoneRegisterFragment phoneRegisterFragment = new PhoneRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PHONE_NUMBER", phoneNumber);
        phoneRegisterFragment.setArguments(bundle);
        return phoneRegisterFragment;
    }
    /**
     * The country is stored as a Serializable under "COUNTRY_CODE", the key onCreate looks for.
     */
    public static PhoneRegisterFragment newInstanceWithCountry(String phoneNumber, CountryModel countryModel, String appHash) {
        PhoneRegisterFragment phoneRegisterFragment = new PhoneRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PHONE_NUMBER", phoneNumber);
        bundle.putString("APP_HASH", appHash);
        bundle.putSerializable("COUNTRY_CODE", countryModel);
        phoneRegisterFragment.setArguments(bundle);
        return phoneRegisterFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(getActivity(), getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_register, container, false);
        // Must run first: setSwitchState and bindListeners both dereference the fields it assigns.
        bindViews(view);
        // Continue starts disabled; only the text watcher or the presenter enables it.
        setSwitchState(false);
        bindListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to phoneInput before the keyboard is shown for it.
        phoneInput.requestFocus();
        KeyboardUtils.showKeyboard(getContext(), phoneInput);
        
    }

    @Override
    public PhonePasswordPresenter createPresenter() {
        return new PhonePasswordPresenter(this);
    }

    public void hideKeyboard(){
        KeyboardUtils.hideKeyboard(getActivity(), getView());
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void showLoading() {
        // Loading text is shown in the error color, and the retry view is made visible.
        setStatusText(getString(R.string.loading), true);
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // The message is not displayed on this screen; it is handed to
        // FragmentNavigator.openLoginStep.
        FragmentNavigator.openLoginStep(message);
    }

    @Override
    public void hideDialog() {
        setStatusText(getString(R.string.finished), true);
    }

    public final void bindListeners(){
        phoneInput.setOnEditorActionListener(this);
        phoneInput.setOnFocusChangeListener(this);
        phoneInput.setOnClickListener(this);
        phoneInput.addTextChangedListener(textWatcher);
        continueButton.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        progressView.setOnClickListener(this);
        retryView.setOnClickListener(this);
    }

    public final void bindViews(View view){
        actionbar = view.findViewById(R.id.actionbar);
        actionbar.setBackListener(this);
        phoneInput = view.findViewById(R.id.phoneInput);
        statusText = view.findViewById(R.id.statusText);
        continueButton = view.findViewById(R.id.continueButton);
        passwordToggle = view.findViewById(R.id.passwordToggle);
        progressView = view.findViewById(R.id.progressView);
        retryView = view.findViewById(R.id.retryButton);
        overlayView = view.findViewById(R.id.overlayView);

    }

    /**
     * Only the length test decides the result. Empty text returns false at once, "12345" gives
     * false and "123456" gives true.
     */
    public final boolean isInputValid() {
        if (phoneInput.getText().toString().isEmpty()) {
            return false;
        }
        if (phoneInput.isShown()) {
            if (phoneInput.getText().toString().isEmpty()) {
                return false;
            }
        }
        // Counts the raw characters, spaces included, while continue submits the trimmed text.
        return phoneInput.getText().length() >= 6;
    }

    public final void setStatusText(String status, boolean isError) {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(status);
        // isError selects text_error over text_normal; every caller in this class passes true.
        statusText.setTextColor(isError ? getResources().getColor(R.color.text_error) : getResources().getColor(R.color.text_normal));
    }

    @Override
    public void setSwitchState(boolean enable){
        continueButton.setEnabled(enable);
        // Enabled and selected change together, so the button's look follows its clickability.
        continueButton.setSelected(enable);
    }

    /**
     * Created with the fragment, before any view exists; bindListeners attaches it to phoneInput.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so the button follows validity as the user types.
            boolean validInput = isInputValid();
            setSwitchState(validInput);
        }
    };

    @Override
    public void showEmptyState() {
        overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started only once the views are bound, so presenter callbacks can touch them.
        presenter.start();
    }

    @Override
    public void showDetails(String phoneNumber, String countryCode, String accessToken, int type, String name) {
        // The number, country code and token form the RegisterParam; type and name are passed
        // beside it, with an empty string as the last argument.
        RegisterParam registerParam = new RegisterParam(phoneNumber, countryCode, accessToken);
        FragmentNavigator.openRegisterVerify(registerParam, type, name, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without a "PHONE_NUMBER" argument nothing below runs, and presenter.setData is never
        // called.
        if (bundle != null && bundle.containsKey("PHONE_NUMBER")) {
            phoneNumber = bundle.getString("PHONE_NUMBER");

            if(bundle.containsKey("COUNTRY_CODE")) {
                countryModel = ((CountryModel) bundle.getSerializable("COUNTRY_CODE"));
            }else {
                CountryModel defaultCountry= new CountryModel();
                // Fallback country when none was passed in.
                defaultCountry.setCountryCode("84");
                countryModel = defaultCountry;
            }
            // Kept where the code steps that follow read the picked country.
            CorePreferences.getInstance().setCountryCode(countryModel);

            if(bundle.containsKey("APP_HASH")) {
                appHash = bundle.getString("APP_HASH");
            } else {
                AppSignatureHelper appSignatureHelper = new AppSignatureHelper(getContext());
                // The first signature hash is used; when the list is null or empty, appHash stays
                // null.
                if (appSignatureHelper.getAppSignatureHashes() != null && appSignatureHelper.getAppSignatureHashes().size() > 0)
                    appHash = appSignatureHelper.getAppSignatureHashes().get(0);
            }

            // Called in onCreate, before any view exists.
            presenter.setData(phoneNumber, countryModel, appHash);
        }
    }

    @Override
    public void showRetry() {
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showForgotPassword() {
        retryView.setVisibility(View.VISIBLE);
        // Sets the same listener that bindListeners already set, so a click still calls
        // presenter.retry.
        retryView.setOnClickListener(this);
        setStatusText(getString(R.string.retry), true);
    }

    @Override
    public void finishView() {
        setStatusText(getString(R.string.error), true);
    }

    @Override
    public void onBackClicked() {
        // Back closes the whole activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.retryButton) {
            presenter.retry(phoneNumber);

        } else if (id == R.id.passwordToggle) {
            // The toggle's selected state holds the current mode; a click flips it and switches
            // the input between visible and masked password text.
            boolean isShowPassword = !passwordToggle.isSelected();
            if(isShowPassword) {
                phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordToggle.setImageResource(R.drawable.ic_password_shown);
            } else {
                passwordToggle.setImageResource(R.drawable.ic_password_hidden);
                phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Puts the cursor back at the end of the text after the input type changes.
            phoneInput.setSelection(phoneInput.getText().toString().length());
            passwordToggle.setSelected(isShowPassword);

        } else if(id == R.id.continueButton) {
            hideKeyboard();
            // Disabled before submitting, so a second tap can't resend until an edit or the
            // presenter enables it again.
            setSwitchState(false);
            presenter.submit(phoneInput.getText().toString().trim());

        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(v.getId() == R.id.phoneInput) {
            if(hasFocus) {
                phoneInput.setSelected(true);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves editor actions to the default handling.
        return false;
    }

    @Override
    public void showError() {
        // Returns RESULT_OK to the caller with the stored access token and the profile serialized
        // by Gson, then finishes the activity.
        Intent intent = new Intent();
        intent.putExtra("ACCESS_TOKEN", CorePreferences.getInstance().getAccessToken());
        intent.putExtra("PROFILE_DATA", new Gson().toJson(CorePreferences.getInstance().getUserProfile()));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
