/*
 * Runs the phone-number login screen and routes the user onward once the presenter settles the
 * account state. PhoneSupportEditText reports validity through onValidPhone/onInvalidPhone, which
 * toggle the done button. Pressing done sends the trimmed number and the first app signature hash
 * to presenter.showRedirectDialog. The presenter answers through the LoginView callbacks, which
 * open LoginPhoneActivity (request 257), the merchant switcher (273), the empty-eatery screen or
 * home; the Facebook button uses request 256. onActivityResult feeds returned tokens to
 * presenter.showRedirectPage. disposables lives from onStart to onDestroy.
 */
package lozi.loship_merchant.screens.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.language.LanguagesModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.screens.empty_eatery.activity.EmptyEateryActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.languages.LanguagesActivity;
import lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity;
import lozi.loship_merchant.screens.splash.activity.SplashActivity;
import lozi.loship_merchant.widget.PhoneSupportEditText;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.screen.auth.facebook.activity.LoginFacebookActivity;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import unnamed.AppSignatureHelper;
import unnamed.AuthType;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.KeyboardUtils;
import unnamed.LocaleHelper;
import unnamed.LoginView;
import unnamed.PhoneRegisterPresenter;
import unnamed.RedirectView;
import unnamed.ResourceUtils2;

public class LoginActivity extends BaseActivityMVP<RedirectView> implements LoginView, View.OnClickListener,
                                                                            TextView.OnEditorActionListener,
                                                                            View.OnKeyListener,
                                                                            PhoneSupportEditText.PhoneValidateListener {
    public TextView countryCodeText;

    public View doneButton;

    public View forgotPasswordButton;

    /**
     * Source of app signature hashes; submitPhoneNumber sends only the first one.
     */
    public AppSignatureHelper phoneCodeList;

    public View phoneCodeView;

    public PhoneSupportEditText phoneEditText;

    /**
     * Created in onStart and cleared in onDestroy; it is null before the first onStart.
     */
    public CompositeDisposable disposables;

    public TextView noticeText;

    public View loadingView;

    public View sendingView;

    public TextView languageText;

    public View languageView;

    /**
     * Set only in onCreate from the REDIRECT_INFO extra and null otherwise. That decides between
     * openHome and openDefaultHome after the merchant switcher returns.
     */
    public RedirectInfo redirectInfo;

    /**
     * Default country passed to every LoginPhoneActivity intent; it matches the +84 prefix written
     * into countryCodeText in onCreate.
     */
    public CountryModel country = new CountryModel(1, "Viet Nam", "84", "country-flag-vn-1570251233");

    /**
     * Puts redirectInfo under REDIRECT_INFO, the key onCreate reads back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Context context, RedirectInfo redirectInfo) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("REDIRECT_INFO", redirectInfo);
        return intent;
    }

    @Override
    public void showMerchantSwitcher() {
        // Request code 273 is matched in onActivityResult, where RESULT_OK leads to home.
        startActivityForResult(MerchantSwitcherActivity.createIntent(this, false), 273);
        overridePendingTransitionEnter();
    }

    public final void setListeners() {
        phoneEditText.setSelected(true);
        phoneEditText.setOnEditorActionListener(this);
        phoneEditText.setOnKeyListener(this);
        phoneEditText.setPhoneValidateListener(this);
        phoneCodeView.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        sendingView.setOnClickListener(this);
        forgotPasswordButton.setOnClickListener(this);
        languageView.setOnClickListener(this);
    }

    /**
     * The done button starts disabled and unselected until the phone field reports a valid number.
     */
    public final void initViews() {
        phoneCodeView = findViewById(R.id.ll_phone_code);
        phoneEditText = findViewById(R.id.edt_phone);
        noticeText = findViewById(R.id.tv_notice);
        doneButton = findViewById(R.id.btn_done);
        sendingView = findViewById(R.id.lnl_sending);
        forgotPasswordButton = findViewById(R.id.btn_forgot_pass);
        doneButton.setEnabled(false);
        doneButton.setSelected(false);
        countryCodeText = findViewById(R.id.tv_code_nationals);
        ImageView vwFlag = findViewById(R.id.img_flag);
        phoneCodeList = new AppSignatureHelper(ResourceUtils2.getContext());
        languageView = findViewById(R.id.lnl_language);
        languageText = findViewById(R.id.tv_language);
    }

    @Override
    public void showLanguage(LanguagesModel data) {
        languageText.setText(data.getLanguage());
    }

    @Override
    public void showInvalidPhone() {
        showNotice(ResourceUtils2.getString(R.string.message_invalid_phone), true);
    }

    @Override
    public void showEmptyEatery() {
        startActivity(EmptyEateryActivity.Companion.createIntent(this, redirectInfo));
        overridePendingTransitionEnter();
        // finish ends this activity, so Back from the next screen does not come back to login.
        finish();
    }

    @Override
    public void openHome(RedirectInfo redirectInfo) {
        startActivity(HomeActivity.Companion.createIntent(this, redirectInfo));
        finish();
    }

    @Override
    public RedirectView createPresenter() {
        return new PhoneRegisterPresenter(this);
    }

    @Override
    public void onValidPhone() {
        setDoneButtonState(true);
    }

    @Override
    public void onInvalidPhone() {
        setDoneButtonState(false);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void openDefaultHome() {
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        overridePendingTransitionEnter();
        finish();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Returning false leaves the keyboard action to default handling; nothing is submitted
        // from it.
        return false;
    }

    /**
     * Selected and enabled are kept equal, so the button's look always matches whether it
     * responds.
     */
    public void setDoneButtonState(boolean isEnable) {
        doneButton.setSelected(isEnable);
        doneButton.setEnabled(isEnable);
    }

    public final void showNotice(String message, boolean isWarn) {
        noticeText.setVisibility(View.VISIBLE);
        noticeText.setText(message);
        noticeText.setTextColor(isWarn ? getResources().getColor(R.color.red_f7) : getResources().getColor(R.color.text_default));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // The trimmed text is sent with an empty access token, unlike the Facebook path in
                // onActivityResult, which passes its token.
                String onlyPhoneNumber = phoneEditText.getText().toString().trim();
                submitPhoneNumber(onlyPhoneNumber, "");
                break;
            case R.id.btn_login_by_facebook:
                startActivityForResult(new Intent(this, LoginFacebookActivity.class), 256);
                break;
            case R.id.lnl_language:
                startActivity(LanguagesActivity.createIntent(this, SplashActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showRegisterPhone(String phoneNational, int userID, String accessToken) {
        // The loading shown here is cleared by hideLoading in onActivityResult when
        // LoginPhoneActivity returns RESULT_CANCELED.
        showLoading();
        startActivityForResult(
                LoginPhoneActivity.createIntent(ResourceUtils2.getContext(), phoneNational, country, accessToken, AuthType.Register),
                257);
    }

    @Override
    public void showLoginPhone(String phoneNational, String profileData, String accessToken) {
        showLoading();
        startActivityForResult(LoginPhoneActivity.createIntent(ResourceUtils2.getContext(), phoneNational, country, accessToken, AuthType.Login), 257);
    }

    @Override
    public void showRegisterFacebookPhone(String phoneNational, int userID, String profileData, String accessToken) {
        showLoading();
        startActivityForResult(
                LoginPhoneActivity.createIntent(ResourceUtils2.getContext(), phoneNational, country, userID, profileData, AuthType.RegisterFB, accessToken),
                257);
    }

    @Override
    public void showInvalidPhoneOrPassword() {
        showNotice(ResourceUtils2.getString(R.string.message_invalidPhoneOrPass), true);
        // The forgot-password button is made visible only here.
        forgotPasswordButton.setVisibility(View.VISIBLE);
    }

    /**
     * Clickability is turned off for the synchronous presenter call and then restored. When
     * getAppSignatureHashes returns null nothing is sent, and an empty list sends an empty
     * signature.
     */
    public final void submitPhoneNumber(String phoneNational, String accessToken) {
        KeyboardUtils.hideKeyboard(this, phoneEditText);
        doneButton.setClickable(false);
        if (phoneCodeList.getAppSignatureHashes() != null) {
            String appSignature = phoneCodeList.getAppSignatureHashes().size() > 0 ? phoneCodeList.getAppSignatureHashes().get(0) : "";
            presenter.showRedirectDialog(phoneNational, appSignature, accessToken);
        }
        doneButton.setClickable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, whatever its request code, clears the loading overlay shown before
        // the phone screen was opened.
        if (resultCode == RESULT_CANCELED) {
            hideLoading();
        }
        // Example: a Facebook login returning RESULT_OK on 256 takes the same path as a phone
        // login on 257 and passes ACCESS_TOKEN and PROFILE_DATA to showRedirectPage. This branch
        // needs data with non-null extras.
        if (requestCode == 256 || requestCode == 257) {
            if (resultCode == RESULT_OK) {
                String accessToken = data.getExtras().getString("ACCESS_TOKEN");
                String profileData = data.getExtras().getString("PROFILE_DATA");
                presenter.showRedirectPage(accessToken, profileData);
            } else if (requestCode == 256 && resultCode == RESULT_FIRST_USER) {
                // A Facebook user with no account: the phone it gave registers with its token.
                submitPhoneNumber(data.getStringExtra("PHONE_NUMBER"), data.getStringExtra("FACEBOOK_TOKEN"));
            }
        } else if (requestCode == 273) {
            if (resultCode == RESULT_OK) {
                if (redirectInfo != null) {
                    openHome(redirectInfo);
                } else {
                    openDefaultHome();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it takes effect before any view is
        // inflated; onStart applies it again.
        LocaleHelper.applyLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // loadingView is bound here rather than in initViews, and must be set before any
        // showLoading call.
        loadingView = findViewById(R.id.vw_loading);
        initViews();
        setListeners();
        KeyboardUtils.setup(this);
        countryCodeText.setText("+84");
        findViewById(R.id.btn_login_by_facebook).setOnClickListener(this);
        findViewById(R.id.btn_policy).setOnClickListener(this);
        // hideRedirectPage is called on every create, before any redirect info is handed to the
        // presenter.
        presenter.hideRedirectPage();
        if (getIntent() != null && getIntent().getSerializableExtra("REDIRECT_INFO") != null) {
            redirectInfo = (RedirectInfo) getIntent().getSerializableExtra("REDIRECT_INFO");
            presenter.showRedirectInfo(redirectInfo);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the container made in onStart; clear disposes its contents but leaves the
        // container usable, unlike dispose.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only a key-down of Back on the phone field finishes the activity and consumes the event;
        // all other keys return false and proceed normally.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        LocaleHelper.applyLocale(this);
        super.onStart();
        // A fresh container on each start, so onDestroy has a non-null one to clear once onStart
        // has run.
        disposables = new CompositeDisposable();
    }
}
