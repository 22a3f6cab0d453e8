/*
 * Binds its views in onCreateView and works with a PhoneVerificationPresenter from
 * createPresenter. The presenter is asked for app configs in onCreate and calls back into the
 * CountryView methods here. showCountry draws the dial code and flag, showDefaultCountry opens a
 * country search that reports back through onCountrySelected, and showCountryInfo hands a
 * RegisterParam to the register step. The first app signature hash is read when the view is
 * created and is sent with both the verification request and the RegisterParam.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Phone entry screen. Continue stays enabled only while the number is long enough, and input is
 * reformatted as it is typed. The continue action depends on FragmentNavigator.stateFlag: it
 * either verifies through the presenter or hands the number back to the calling activity.
 */
public class PhoneInputFragment extends BaseMvpFragment<PhoneVerificationPresenter> implements CountryView, View.OnClickListener, ActionbarUser.BackClickListener, CountrySelectListener {
    public ActionbarUser actionbar;
    /**
     * Stays empty when the helper returns no hashes.
     */
    public String appHash = "";
    public AppSignatureHelper appSignatureHelper;
    public View clearButton;
    public View continueButton;
    public TextView countryCodeText;
    public ImageView countryImage;
    public TextView errorText;
    public View loadingView;
    public EditText phoneEditText;
    /**
     * Kept in a field so the same instance can be removed and added again while the text is
     * reformatted.
     */
    public TextWatcher phoneTextWatcher = new PhoneTextWatcher();

    class PhoneTextWatcher implements TextWatcher {
        PhoneTextWatcher() {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String phone = charSequence.toString().trim();
            // The enabled state is worked out again on every edit, deletions included, so
            // shortening the number below the limit disables continue again.
            if (PhoneInputFragment.checkPhoneLength(PhoneInputFragment.this)) {
                PhoneInputFragment.this.setContinueEnabled(true);
            } else {
                PhoneInputFragment.this.setContinueEnabled(false);
            }
            // An empty field is left alone, so clearing the text does not start a reformat.
            if (!phone.isEmpty()) {
                // Reformat the number without re-triggering this watcher
                PhoneInputFragment.this.phoneEditText.removeTextChangedListener(PhoneInputFragment.this.phoneTextWatcher);
                // Whitespace is stripped first, so spaces inserted by an earlier pass are not
                // formatted a second time.
                String formatted = PhoneTextHelper.formatSpaced(phone.replaceAll("\\s", ""));
                PhoneInputFragment.this.phoneEditText.setText(formatted);
                // setText resets the caret, so it is moved back to the end. An edit in the middle
                // of the number therefore leaves the caret at the end.
                PhoneInputFragment.this.phoneEditText.setSelection(formatted.length());
                PhoneInputFragment.this.phoneEditText.addTextChangedListener(PhoneInputFragment.this.phoneTextWatcher);
            }
        }
    }

    /**
     * Static bridge the inner watcher calls; it gives the same result as isPhoneLengthValid.
     */
    public static boolean checkPhoneLength(PhoneInputFragment phoneInputFragment) {
        return phoneInputFragment.isPhoneLengthValid();
    }

    public static PhoneInputFragment newInstance() {
        // Arguments are an empty bundle, and no state is passed in.
        Bundle bundle = new Bundle();
        PhoneInputFragment phoneInputFragment = new PhoneInputFragment();
        phoneInputFragment.setArguments(bundle);
        return phoneInputFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.ship_view_phone_code_input, null);
        this.actionbar = (ActionbarUser) view.findViewById(R.id.actionBar);
        // The title depends on the same stateFlag that later chooses the continue branch in
        // onClick.
        this.actionbar.setTitle(getContext().getResources().getString(FragmentNavigator.stateFlag ? R.string.login : R.string.enter_your_phone));
        this.actionbar.setBackListener(this);
        this.loadingView = view.findViewById(R.id.loadingView);
        this.phoneEditText = (EditText) view.findViewById(R.id.editTextPhone);
        this.phoneEditText.addTextChangedListener(this.phoneTextWatcher);
        this.continueButton = view.findViewById(R.id.continueButton);
        this.continueButton.setOnClickListener(this);
        this.errorText = (TextView) view.findViewById(R.id.errorText);
        this.countryImage = (ImageView) view.findViewById(R.id.countryImage);
        this.countryCodeText = (TextView) view.findViewById(R.id.countryCodeText);
        this.clearButton = view.findViewById(R.id.clearButton);
        // Continue starts disabled and is enabled only after the watcher sees a long enough
        // number.
        this.continueButton.setEnabled(false);
        this.continueButton.setSelected(false);
        this.clearButton.setOnClickListener(this);
        this.appSignatureHelper = new AppSignatureHelper(getContext());
        loadAppHash();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.phoneEditText.requestFocus();
    }

    public final void loadAppHash() {
        // Takes only the first hash. A null or empty list keeps appHash at its default.
        if (this.appSignatureHelper.getAppSignatureHashes() != null && this.appSignatureHelper.getAppSignatureHashes().size() > 0) {
            this.appHash = this.appSignatureHelper.getAppSignatureHashes().get(0);
        }
    }

    @Override
    public PhoneVerificationPresenter createPresenter() {
        return new PhoneVerificationPresenter(this);
    }

    // Valid when more than 8 digits remain after the leading zeros
    public final boolean isPhoneLengthValid() {
        // Worked example on normalized text: 0912345678 has one leading zero and 9 remaining
        // digits, which is more than 8, so it is valid. 091234567 leaves 8, and 0000 or an empty
        // value leave 0, so both are invalid.
        String phone = PhoneTextHelper.normalizeDigits(this.phoneEditText.getText().toString());
        int i = 0;
        int leadingZeros = 0;
        while (i < phone.length()) {
            if (phone.charAt(i) != '0') {
                break;
            }
            leadingZeros++;
            i++;
        }
        if (phone.length() - leadingZeros > 8) {
            return true;
        }
        return false;
    }

    public void setContinueEnabled(boolean enabled) {
        // Selected and enabled change together, so the button's look and whether it can be clicked
        // stay in step.
        this.continueButton.setSelected(enabled);
        this.continueButton.setEnabled(enabled);
    }

    @Override
    public void onCountrySelected(CountryModel countryModel) {
        // A null selection is ignored and never reaches the presenter.
        if (countryModel == null) {
            return;
        }
        this.presenter.onCountrySelected(countryModel);
    }

    public final void showErrorMessage(String message, boolean isError) {
        this.errorText.setText(message);
        TextView textView = this.errorText;
        // isError picks the error colour; otherwise the normal text colour is used.
        textView.setTextColor(isError ? getResources().getColor(R.color.text_error) : getResources().getColor(R.color.text_normal));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("+");
        // Shows the default dial code until the presenter supplies a country and showCountry
        // overwrites it. The view is already bound at this point because onCreateView has run.
        spannableStringBuilder.append(getContext().getString(R.string.default_country_code));
        this.countryCodeText.setText(spannableStringBuilder);
    }

    @Override
    public void showDefaultCountry(CountryModel countryModel) {
        CountrySearchFragment fragment = CountrySearchFragment.newInstance(countryModel);
        fragment.setCallback(this);
        // The search screen is added into fragmentContainer and tagged with its class name, with
        // this fragment as its selection callback.
        FragmentTransactions.addFragment(getActivity().getSupportFragmentManager(), fragment, R.id.fragmentContainer, CountrySearchFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter.loadAppConfigs();
    }

    @Override
    public void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        this.errorText.setVisibility(View.VISIBLE);
        showErrorMessage(getString(R.string.please_input_phone), true);
    }

    @Override
    public void showCountry(CountryModel countryModel) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("+");
        spannableStringBuilder.append(countryModel.getCountryCode());
        // An empty country code shows blank text rather than a lone plus sign.
        this.countryCodeText.setText(TextUtils.isEmpty(countryModel.getCountryCode()) ? "" : spannableStringBuilder);
        if (TextUtils.isEmpty(countryModel.getImage())) {
            // Without an image URL, the bundled default flag is used. A remote flag is loaded with
            // Glide and given corners rounded by 5dp.
            ImageViewLoader.loadRoundedImage(R.drawable.ic_flag_default, this.countryImage);
        } else {
            Glide.with(this.countryImage.getContext()).load(countryModel.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(5)))).into(this.countryImage);
        }
    }

    @Override
    public void showCountryInfo(String phoneNumber, String countryCode) {
        RegisterParam registerParam = new RegisterParam(phoneNumber, countryCode);
        registerParam.setAppHash(this.appHash);
        // The RegisterParam carries the app hash read at view creation.
        FragmentNavigator.openRegisterStep(registerParam);
    }

    @Override
    public void onBackClicked() {
        // The presenter resets the access token before the host activity is closed.
        this.presenter.resetAccessToken();
        getActivity().finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.continueButton) {
            // The clear button hides the keyboard and asks the presenter to refresh the country.
            if (id == R.id.clearButton) {
                KeyboardUtils.hideKeyboard(getContext(), this.phoneEditText);
                this.presenter.refreshCountry();
            }
        } else if (!FragmentNavigator.stateFlag) {
            // The raw text, spaces included, is sent with the app hash. In this branch, the length
            // limit is applied only through the button's enabled state.
            this.presenter.requestVerificationCode(this.phoneEditText.getText().toString(), this.appHash);
        } else if (isPhoneLengthValid()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("PHONE_NUMBER", PhoneTextHelper.normalizeDigits(this.phoneEditText.getText().toString().trim()));
            bundle.putString("FACEBOOK_TOKEN", FragmentNavigator.sessionToken);
            intent.putExtras(bundle);
            // The extras carry the normalized PHONE_NUMBER and
            // FACEBOOK_TOKEN.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
