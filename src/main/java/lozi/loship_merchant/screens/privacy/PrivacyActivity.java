/*
 * Shows the policy page in a WebView with a confirm checkbox and a continue button. Continuing
 * with the box ticked asks the presenter to accept the policy; otherwise a warning toast appears.
 * The presenter reports back through showLoading, hideLoading, showError and refresh. The
 * launching intent carries one of the IS_REGISTER, IS_REPORT or IS_MANAGEMENT flags, read in
 * onCreate. These flags only decide where the action bar's back button leads, while the system
 * back key does nothing.
 */
package lozi.loship_merchant.screens.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantAddAvatarActivity;
import lozi.loship_merchant.widget.ActionbarUser;

import unnamed.PrivacyPresenter;
import unnamed.PrivacyPresenterImpl;
import unnamed.PrivacyView;
import unnamed.ResourceUtils2;

public class PrivacyActivity extends BaseActivityMVP<PrivacyPresenter> implements PrivacyView, lozi.loship_merchant.widget.ActionbarUser.BackClickListener, View.OnClickListener {


    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * isConfirmed holds the checkbox state as last seen by onClick; onContinueClicked checks the
     * checkbox itself, not this field.
     */
    public Boolean isConfirmed = false;
    public Boolean isRegister = false;
    public Boolean isReport = false;
    public Boolean isManagement = false;
    public WebView webView;
    public ActionbarUser actionBar;
    public TextView tvContinue;
    public CheckBox cbConfirm;
    public RelativeLayout rlLoading;

    /**
     * Each create*Intent sets exactly one flag, and the others read as false in onCreate. The
     * Boolean argument is unboxed by putBoolean, so it must not be null.
     */
    public static Intent createReportIntent(Context context, Boolean isReport) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_REPORT", isReport);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createManagementIntent(Context context, Boolean isManagement) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_MANAGEMENT", isManagement);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createRegisterIntent(Context context, Boolean isRegister) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_REGISTER", isRegister);
        intent.putExtras(bundle);
        return intent;
    }

    public final void initListeners() {
        actionBar.setBackListener(this);
        tvContinue.setOnClickListener(this);
    }

    /**
     * Must run before initListeners, which sets listeners on the fields assigned here. The policy
     * page starts loading as soon as the views are found.
     */
    public final void initViews() {
        actionBar = (ActionbarUser) findViewById(R.id.action_bar);
        tvContinue = (TextView) findViewById(R.id.tv_continue);
        webView = (WebView) findViewById(R.id.wv_policy);
        cbConfirm = (CheckBox) findViewById(R.id.cb_confirm);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getPolicyUrl());
        rlLoading = (RelativeLayout) findViewById(R.id.rl_loading);
    }

    /**
     * Each navigate method opens HomeActivity with one boolean extra that selects the section,
     * slides it in from the right and closes this screen.
     */
    public final void navigateToOrders() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_ORDER_MERCHANT", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    public final void navigateToProfile() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_PROFILE_MERCHANT", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    public final void navigateToManagement() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_MANAGEMENT_MERCHANT", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    @Override
    public void refresh() {
        // Opens the new-merchant avatar screen on top without finishing, so this screen stays in
        // the back stack.
        Intent intent = NewMerchantAddAvatarActivity.Companion.createIntent(this);
        startActivity(intent);

    }

    @Override
    public void showLoading() {
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rlLoading.setVisibility(View.GONE);

    }

    public void onContinueClicked() {
        // The policy is accepted only with the box ticked; the presenter's outcome comes back
        // through refresh or showError.
        if (cbConfirm.isChecked()) {
            presenter.acceptPolicy();

        } else {
            showToastMessage(ResourceUtils2.getString(R.string.privacy_warning));
        }
    }

    @Override
    public void showError() {
        showToastMessage(ResourceUtils2.getString(R.string.unknown_error_message));
    }

    @Override
    public PrivacyPresenter createPresenter() {
        return new PrivacyPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                onContinueClicked();
                break;
            case R.id.cb_confirm:
                isConfirmed = cbConfirm.isChecked();
                cbConfirm.setChecked(isConfirmed);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        initViews();
        initListeners();
        // The flags are read after the views are set up, but they are only consulted on a back
        // click, so this order does not affect the page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRegister = bundle.getBoolean("IS_REGISTER", false);
            isReport = bundle.getBoolean("IS_REPORT", false);
            isManagement = bundle.getBoolean("IS_MANAGEMENT", false);
        }
    }

    @Override
    public void onBackClicked() {
        finish();
        // The flags are checked in the order register, report, management, and the first true one
        // wins. For example, with register and report both true, the profile section opens. With
        // no flag set, HomeActivity opens without any extra.
        if (isRegister)
            navigateToProfile();
        else if (isReport)
            navigateToOrders();
        else if (isManagement)
            navigateToManagement();
        else {
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        }
    }


    public final String getPolicyUrl() {
         return "https://partner-portal.example/doi-tac/dieu-khoan-dang-ky";

    }
}
