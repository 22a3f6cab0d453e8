/*
 * Screen that hosts the withdraw flow: onCreate inflates the layout and puts the fragment from
 * WithdrawFragment.Companion.create() into its fragment container. The nested Companion gives the
 * launching Intent, which carries no extras.
 */
package lozi.loship_merchant.screens.banks.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.FragmentTransactions;
import unnamed.WithdrawFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WithdrawActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		// Uses FragmentTransactions.replaceFragment with R.id.fragment_container; the fragment
		// gets no arguments from this activity.
		FragmentTransactions.replaceFragment(getSupportFragmentManager(), WithdrawFragment.Companion.create(), R.id.fragment_container);
	}

	/**
	 * Single static Companion instance used as WithdrawActivity.Companion.createIntent(activity)
	 * to start this screen.
	 */
	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Throws when from is null, and otherwise returns a plain explicit Intent for this
		 * activity.
		 */
		public final Intent createIntent(Activity from) {
			Intrinsics.checkNotNullParameter(from, "from");
			return new Intent(from, WithdrawActivity.class);
		}

	}

}
