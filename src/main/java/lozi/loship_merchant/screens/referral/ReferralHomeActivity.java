/*
 * Hosts the referral screen. onCreate inflates the layout and passes a new ReferralFragment, built
 * with this activity, to FragmentNavigator3.removeFragment for the fragment container. Callers get
 * the launch intent from newIntent, which defers to the nested launcher.
 */
package lozi.loship_merchant.screens.referral;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ReferralFragment;
import unnamed.FragmentNavigator3;

public final class ReferralHomeActivity extends BaseActivity {

	public static final ReferralHomeLauncher companion = new ReferralHomeLauncher();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_referral);

		// Unlike the dish-rating screen, there is no check on the fragment manager or the extras,
		// because the fragment is built from the activity alone and not from intent extras.
		FragmentNavigator3.removeFragment(getSupportFragmentManager(), ReferralFragment.Companion.newInstance(this),
				R.id.fragment_container);
	}

	public void _$_clearFindViewByIdCache() {
	}

	public static final Intent newIntent(final FragmentActivity activity) {
		return companion.createIntent(activity);
	}

	public static final class ReferralHomeLauncher {

		public ReferralHomeLauncher() {
		}

		public final Intent createIntent(final FragmentActivity from) {
			Intrinsics.checkNotNullParameter(from, "from");
			return new Intent(from, ReferralHomeActivity.class);
		}
	}
}
