/*
 * Shows a setting as a three-state switch with a status text, and the presenter decides what is
 * displayed. onCreate inflates the layout, wires the back action and the switch tap, then calls
 * presenter.onCancel(), and each tap calls presenter.onConfirm(). The view callbacks act by what
 * they do rather than by their names: two set the switch on or off, one hides it and shows the
 * unavailable text, two turn its loading indicator on and off, and two show the success or failure
 * toast.
 */
package lozi.loship_merchant.screens.setting_nice.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.ThreeStateSwitch;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ConfirmActionListener;
import unnamed.EateryNicePresenter;
import unnamed.MerchantHomeView;
import kotlin.Unit;
import unnamed.ResourceIds5;
import kotlin.jvm.functions.Function0;
import unnamed.ResourceUtils2;

public final class SettingNiceActivity extends BaseActivityMVP<ConfirmActionListener> implements
		MerchantHomeView {

	public static final SettingNiceLauncher companion = new SettingNiceLauncher();

	/**
	 * Assigned in setupViews, where the null check skips the back listener if the layout has no
	 * R.id.actionBar.
	 */
	public ActionBarMerchant actionBar;

	@Override
	public ConfirmActionListener createPresenter() {
		return new EateryNicePresenter(this);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_nice);
		setupViews();
		// Called after setContentView because every view callback the presenter may trigger looks
		// up its views with findViewById.
		presenter.onCancel();
	}

	public final void setupViews() {
		actionBar = findViewById(R.id.actionBar);
		if (actionBar != null) {
			actionBar.setBackListener(new BackClickHandler());
		}

		// Taps on the switch reach presenter.onConfirm through ToggleClickHandler.
		ViewUtils.setOnClickAction((ThreeStateSwitch) findViewById(R.id.niceSwitch),
				new ToggleClickHandler());
	}

	/**
	 * showLoading and hideLoading differ only in the switch's checked state: true here, false in
	 * hideLoading. Both show the switch and its label with the available text
	 * in gray.
	 */
	@Override
	public void showLoading() {
		((ThreeStateSwitch) findViewById(R.id.niceSwitch)).setVisibility(View.VISIBLE);
		((TextViewEx) findViewById(R.id.niceSwitchLabel)).setVisibility(View.VISIBLE);

		((ThreeStateSwitch) findViewById(R.id.niceSwitch)).setChecked(true);
		((TextViewEx) findViewById(R.id.niceContent))
				.setText(getString(R.string.activity_settings_content_nice_available));
		((TextViewEx) findViewById(R.id.niceContent))
				.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
	}

	/**
	 * Also makes the switch and its label visible, so this call undoes the hiding done by
	 * showError, as showLoading does.
	 */
	@Override
	public void hideLoading() {
		((ThreeStateSwitch) findViewById(R.id.niceSwitch)).setVisibility(View.VISIBLE);
		((TextViewEx) findViewById(R.id.niceSwitchLabel)).setVisibility(View.VISIBLE);

		((ThreeStateSwitch) findViewById(R.id.niceSwitch)).setChecked(false);
		((TextViewEx) findViewById(R.id.niceContent))
				.setText(getString(R.string.activity_settings_content_nice_available));
		((TextViewEx) findViewById(R.id.niceContent))
				.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
	}

	@Override
	public void showRetry() {
		// Despite its name, this reports success by showing the toggle-success string, while
		// navigateBack shows the failure string.
		Toast.makeText(this, ResourceUtils2.getString(R.string.activity_setting_nice_toggle_status_success), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The switch and its label are hidden, and the content switches to the
	 * unavailable text in the default color.
	 */
	@Override
	public void showError() {
		((ThreeStateSwitch) findViewById(R.id.niceSwitch)).setVisibility(View.GONE);
		((TextViewEx) findViewById(R.id.niceSwitchLabel)).setVisibility(View.GONE);

		((TextViewEx) findViewById(R.id.niceContent))
				.setText(getString(R.string.activity_settings_content_nice_unavailable));
		((TextViewEx) findViewById(R.id.niceContent))
				.setTextColor(ResourceUtils2.getColor(R.color.text_default));
	}

	/**
	 * Puts the switch into its loading state; refreshList below turns it off again.
	 */
	@Override
	public void showEmptyState() {
		((ThreeStateSwitch) findViewById(R.id.niceSwitch)).setLoading(true);
	}

	@Override
	public void refreshList() {
		((ThreeStateSwitch) findViewById(R.id.niceSwitch)).setLoading(false);
	}

	@Override
	public void navigateBack() {
		Toast.makeText(this, ResourceUtils2.getString(R.string.activity_setting_nice_toggle_status_fail), Toast.LENGTH_SHORT).show();
	}

	public void _$_clearFindViewByIdCache() {
	}

	private final void finishActivity() {
		finish();
	}

	/**
	 * Shorthand for the companion launcher's createIntent.
	 */
	public static final Intent newIntent(final Activity activity) {
		return companion.createIntent(activity);
	}

	public static final class SettingNiceLauncher {

		public SettingNiceLauncher() {
		}

		public final Intent createIntent(final Activity from) {
			Intrinsics.checkNotNullParameter(from, "from");
			return new Intent(from, SettingNiceActivity.class);
		}
	}

	// Click on the switch: asks the presenter to toggle the status.
	final class ToggleClickHandler extends Lambda<Unit> implements Function0<Unit> {

		ToggleClickHandler() {
			super(0);
		}

		@Override
		public Unit invoke() {
			onToggleClicked();
			return Unit.INSTANCE;
		}

		public final void onToggleClicked() {
			presenter.onConfirm();
		}
	}

	// Back action of the action bar: closes this screen.
	final class BackClickHandler extends Lambda<Unit> implements Function0<Unit> {

		BackClickHandler() {
			super(0);
		}

		@Override
		public Unit invoke() {
			finishActivity();
			return Unit.INSTANCE;
		}
	}
}
