/*
 * Screen hosting BillingBankAccountFragment for a bank account, in add or edit mode. The nested
 * Companion builds the launching Intent: createIntent sets no extras, while createEditIntent sets
 * the edit flag and the account. onCreate reads both extras back with defaults and passes them to
 * the fragment's factory.
 */
package lozi.loship_merchant.screens.banks.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;

import kotlin.jvm.internal.Intrinsics;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BillingBankAccountFragment;

public final class BankActivity extends BaseActivity {

	/**
	 * These keys are shared between the intent builders and onCreate, so changing one string
	 * changes both sides together.
	 */
	public final static String EXTRA_IS_EDIT = "IS_EDIT_BILLING_BANK_ACCOUNT";
	public final static String EXTRA_BILLING_BANK_ACCOUNT = "BILLING_BANK_ACCOUNT";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank);

		// Defaults to false, so an intent from createIntent opens the add flow.
		boolean isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
		// Returns null when the extra is missing, as with createIntent, and the cast then yields a
		// null account for the fragment.
		BillingBankAccount billingBankAccount = (BillingBankAccount) getIntent().getSerializableExtra(EXTRA_BILLING_BANK_ACCOUNT);

		// The account and edit flag go to the fragment factory together, and the result is placed
		// in R.id.fragment_container through FragmentNavigator3.removeFragment.
		FragmentNavigator3.removeFragment(getSupportFragmentManager(), BillingBankAccountFragment.COMPANION.newInstance(isEdit, billingBankAccount), R.id.fragment_container);
	}

	/**
	 * Single static Companion instance through which callers reach the intent builders, as in
	 * BankActivity.Companion.createIntent(activity).
	 */
	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

	public static final class Companion {

		public Companion() {
		}

		/**
		 * The marker argument is ignored, and this constructor only delegates to the no-argument
		 * one.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final Intent createEditIntent(Activity from, BillingBankAccount billingBankAccount) {
			// Throws when from is null, before any Intent is built.
			Intrinsics.checkNotNullParameter(from, "from");
			Intent intent = new Intent(from, BankActivity.class);
			intent.putExtra(BankActivity.getExtraIsEdit(), true);
			// The account is stored as Serializable, and a null account is stored as-is, so
			// onCreate gets null while the edit flag is still true.
			intent.putExtra(BankActivity.getExtraBillingBankAccount(), (Serializable)billingBankAccount);
			return intent;
		}

		/**
		 * Carries no extras, so the activity starts with isEdit false and no account.
		 */
		public final Intent createIntent(Activity from) {
			Intrinsics.checkNotNullParameter(from, "from");
			return new Intent(from, BankActivity.class);
		}

	}

	public static final String getExtraBillingBankAccount() {
		return EXTRA_BILLING_BANK_ACCOUNT;
	}

	public static final String getExtraIsEdit() {
		return EXTRA_IS_EDIT;
	}
}
