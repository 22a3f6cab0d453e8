/*
 * Shows the merchant settings screen: it binds the views, sends each row's click either to another
 * screen or to the SettingsPresenter, and applies the presenter's SettingsView callbacks to the
 * ready-to-receive switch, the nice section and toasts. A click on the switch passes the inverse
 * of its current checked state to presenter.setRefreshing. The later success, error, lock or reset
 * callback then sets the switch's checked state. Screens opened for a result use request codes 273
 * (merchant switcher), 297 (branch) and 304 (nice settings). After 273 and 304, onActivityResult
 * posts an UPDATE_CONSIDERATE event.
 */
package lozi.loship_merchant.screens.settings.activity;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.eatery.ConsiderateStatus;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.landing.LandingActivity;
import lozi.loship_merchant.screens.languages.LanguagesActivity;
import lozi.loship_merchant.screens.merchant_branch.activity.MerchantBranchActivity;
import lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity;
import lozi.loship_merchant.screens.setting_nice.view.SettingNiceActivity;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ThreeStateSwitch;

import unnamed.LoshipPreferences;
import unnamed.EateryStatusPresenter;
import unnamed.EateryUseCase;
import unnamed.EventBus;
import unnamed.ResourceUtils2;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;
import kotlin.Unit;

/**
 * One activity serves as both the presenter's view and the shared click listener, so onClick tells
 * rows apart by view id.
 */
public class SettingsActivity extends BaseActivityMVP<SettingsPresenter> implements SettingsView, View.OnClickListener {
    public ActionBarMerchant actionBar;
    public TextView merchantTitle;
    public TextView changedLanguage;
    public TextView addBranch;
    public TextView niceStatus;
    public TextView switchMerchant;
    public TextView suggestFeature;
    public TextView logout;
    /**
     * Checked means ready to receive orders; presenter callbacks and the header flow below set its
     * state directly.
     */
    public ThreeStateSwitch readyReceiveSwitch;
    public RelativeLayout readyReceiveLayout;
    public TextView readyReceiveTitle;
    public View niceDivider;
    public RelativeLayout niceLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    @Override
    public SettingsPresenter createPresenter() {
        // The presenter is built with this activity as its SettingsView, so its results arrive
        // through the overridden view methods further down.
        return new EateryStatusPresenter(this);
    }

    @Override
    public void bindComponent() {
        super.bindComponent();
        actionBar = findViewById(R.id.action_bar);
        merchantTitle = findViewById(R.id.tv_title_merchant);
        niceStatus = (TextView) findViewById(R.id.tv_content_nice_status);
        switchMerchant = (TextView) findViewById(R.id.tv_switch_merchant);
        suggestFeature = (TextView) findViewById(R.id.tv_suggest_feature);
        logout = (TextView) findViewById(R.id.tv_logout);
        addBranch = (TextView) findViewById(R.id.tv_add_branch);
        changedLanguage = (TextView) findViewById(R.id.tv_changed_language);
        readyReceiveSwitch = findViewById(R.id.switch_ready_receive_order);
        readyReceiveTitle = (TextView) findViewById(R.id.tv_title_switch_ready_receive_order);
        niceDivider = findViewById(R.id.v_nice_divider);
        niceLayout = (RelativeLayout) findViewById(R.id.rl_nice);
        readyReceiveLayout = (RelativeLayout) findViewById(R.id.rl_ready_receive_order);

        // Runs after the lookups above because it writes into actionBar and merchantTitle, which
        // would still be null before them.
        updateHeader();
    }

    @Override
    public void bindData() {
        super.bindData();
        // Starts in a loading state: empty and content views hidden and progress shown, until the
        // presenter reports back.
        presenter.hideEmpty();
        presenter.hideContent();
        presenter.showProgress();
    }

    @Override
    public void bindEvents() {
        super.bindEvents();

        switchMerchant.setOnClickListener(this);
        suggestFeature.setOnClickListener(this);
        logout.setOnClickListener(this);
        addBranch.setOnClickListener(this);
        changedLanguage.setOnClickListener(this);
        niceLayout.setOnClickListener(this);
        // The switch is routed through onClick like the rows, not through a checked-change
        // listener, so setChecked calls from presenter callbacks do not trigger a new request.
        readyReceiveSwitch.setOnClickListener(this);
        // setBackListener takes a Kotlin function, hence the method reference to goBack, which
        // returns Unit.
        actionBar.setBackListener(this::goBack);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_PROFILE_MERCHANT", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    /**
     * Adapter so the Kotlin back listener, which must return Unit, can reuse onBackPressed.
     */
    private Unit goBack() {
        onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * The title is always set, but the merchant name is written only when a stored eatery exists;
     * with none, merchantTitle keeps its previous text.
     */
    public final void updateHeader() {
        actionBar.setTitle(getString(R.string.activity_settings_actionbar));
        if (LoshipPreferences.requireInstance().getEatery() != null) {
            String title = LoshipPreferences.requireInstance().getEatery().getName();
            merchantTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The whole nice row is the tap target, not just its status text.
            case R.id.rl_nice: {
                openNiceSettings();
                break;
            }

            case R.id.tv_switch_merchant:
                // The 273 request code is matched in onActivityResult to refresh the header once a
                // different merchant is chosen.
                startActivityForResult(MerchantSwitcherActivity.createIntent(this, true), 273);
                overridePendingTransitionEnter();
                break;

            case R.id.tv_suggest_feature:
                presenter.requestSuggestFeatureUrl();
                break;

            case R.id.tv_logout:
                // The logout view's click is handed to presenter.showRetryButton; what that does
                // is up to the presenter.
                presenter.showRetryButton();
                break;

            case R.id.tv_add_branch:
                startActivityForResult(MerchantBranchActivity.createIntent(this), 297);
                overridePendingTransitionEnter();
                break;

            case R.id.tv_changed_language:
                // The language row's click goes to presenter.showContent; the presenter may answer
                // through openLanguages.
                presenter.showContent();
                break;

            case R.id.switch_ready_receive_order:
                // Sends the requested new state: if the switch is checked now, false is sent
                // (check out); if unchecked, true (check in).
                presenter.setRefreshing(!readyReceiveSwitch.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Toggle the ready-to-receive state again once the permission result arrives
        if (requestCode == 1103) {
            presenter.setRefreshing(!readyReceiveSwitch.isChecked());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A switch that is cancelled or fails leaves everything unchanged; only RESULT_OK
        // refreshes the header and tells EateryUseCase and other listeners about the new merchant.
        if (requestCode == 273 && resultCode == RESULT_OK) {
            updateHeader();
            EateryUseCase.getSharedInstance().notifySwitchMerchant();
            presenter.showNoNetwork();
            EventBus.getInstance().post(new Event("UPDATE_CONSIDERATE"));
        }

        // Unlike 273, any result from nice settings, including cancel, refreshes the content and
        // posts UPDATE_CONSIDERATE. Results for 297 are passed only to the superclass.
        if (requestCode == 304) {
            presenter.hideContent();
            EventBus.getInstance().post(new Event("UPDATE_CONSIDERATE"));
        }
    }

    @Override
    public void showLockedMerchantError() {
        // A locked merchant cannot be ready, so the switch is forced off before the toast.
        readyReceiveSwitch.setChecked(false);
        showToastMessage(getString(R.string.checking_error_locked_merchant));
    }

    @Override
    public void showCheckInError() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.activity_setting_checkInError), Toast.LENGTH_SHORT).show();
        // Check-in failed, so the switch falls back to not ready.
        readyReceiveSwitch.setChecked(false);
    }

    @Override
    public void showCheckOutError() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.activity_setting_checkOutError), Toast.LENGTH_SHORT).show();
        // Check-out failed, so the switch goes back to ready.
        readyReceiveSwitch.setChecked(true);
    }

    @Override
    public void openLanguages() {
        startActivity(LanguagesActivity.createIntent(this, HomeActivity.class));
    }

    @Override
    public void showAddBranch() {
        // Reveals the ready-receive row together with the branch title, line, divider and
        // add-branch row.
        readyReceiveLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.v_line_add_branch).setVisibility(View.VISIBLE);
        findViewById(R.id.v_nice_divider).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_title_branch).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_add_branch).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNiceSection() {
        // Hides more than the nice row: the ready-receive row, branch rows and the suggest-feature
        // rows all go too.
        readyReceiveLayout.setVisibility(View.GONE);
        findViewById(R.id.v_nice_divider).setVisibility(View.GONE);
        findViewById(R.id.v_line_add_branch).setVisibility(View.GONE);
        findViewById(R.id.tv_title_branch).setVisibility(View.GONE);
        findViewById(R.id.tv_add_branch).setVisibility(View.GONE);
        findViewById(R.id.rl_nice).setVisibility(View.GONE);
        findViewById(R.id.tv_title_suggest).setVisibility(View.GONE);
        findViewById(R.id.tv_suggest_feature).setVisibility(View.GONE);
    }

    @Override
    public void showNiceLayout() {
        niceLayout.setVisibility(View.VISIBLE);
        niceDivider.setVisibility(View.VISIBLE);
        // Showing the nice row also darkens the ready-receive title; resetReadyReceive turns it
        // gray again.
        readyReceiveTitle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.black_33));
    }

    @Override
    public void hideNiceLayout() {
        niceLayout.setVisibility(View.GONE);
        niceDivider.setVisibility(View.GONE);
    }

    @Override
    public void showReadyReceive(boolean isShow, boolean isReadyReceive) {
        // When isShow is false, nothing changes: the switch keeps its last state and its layout is
        // not hidden here.
        if (isShow) {
            readyReceiveSwitch.setChecked(isReadyReceive);
        }
    }

    @Override
    public void updateNiceStatus(ConsiderateStatus considerateStatus) {
        // Switching on a null status throws a NullPointerException; any other enum value not
        // listed leaves the text as it was.
        switch (considerateStatus) {
            case UNAVAILABLE:
                niceStatus.setText(getString(R.string.activity_settings_statusNiceNotHave));
                break;
            case VISIBLE:
                niceStatus.setText(getString(R.string.activity_settings_statusNiceOn));
                break;
            case INVISIBLE:
                niceStatus.setText(getString(R.string.activity_settings_statusNiceOff));
                break;
            default:
                break;
        }
    }

    @Override
    public void resetReadyReceive() {
        readyReceiveSwitch.setChecked(false);
        hideNiceLayout();
        readyReceiveTitle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.gray_cb));
    }

    @Override
    public void showCheckInSuccess() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.activity_setting_checkInSuccess), Toast.LENGTH_SHORT).show();
        readyReceiveSwitch.setChecked(true);
    }

    @Override
    public void showCheckOutSuccess() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.activity_setting_checkOutSuccess), Toast.LENGTH_SHORT).show();
        readyReceiveSwitch.setChecked(false);
    }

    @Override
    public void showNiceStatusError() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.activity_setting_get_status_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotRegisterError() {
        showToastMessage(getString(R.string.text_not_register_error));
    }

    @Override
    public void setReadyReceiveLoading(boolean isEnabled) {
        // Passes the loading flag to the ThreeStateSwitch, which shows its in-between state while
        // a check-in or check-out request runs.
        readyReceiveSwitch.setLoading(isEnabled);
    }

    @Override
    public void navigateToLanding() {
        Intent intent = LandingActivity.Companion.newIntent(this);
        // NEW_TASK together with CLEAR_TASK clears the whole back stack, so back from the landing
        // screen cannot return to settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    @Override
    public void openSuggestFeature(String url) {
        startActivity(WebPageActivity.newIntent(this, getString(R.string.suggest_feature), url));
    }

    public final void openNiceSettings() {
        // Request code 304 makes onActivityResult refresh the nice state however the nice screen
        // closes.
        startActivityForResult(SettingNiceActivity.newIntent(this), 304);
    }
}
