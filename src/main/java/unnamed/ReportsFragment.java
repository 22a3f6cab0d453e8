/*
 * Drives the merchant reports screen as the view half of a presenter contract. onViewCreated wires
 * the buttons, seeds the date fields and asks the presenter to load, and the presenter then calls
 * back into the show, update and append methods to fill the screen. The same reload order
 * (onResume, loadWallet, loadMerchantContract) runs at start, on pull-to-refresh and on two app
 * events. The year, month and day fields are shared state: they seed both pickers and are
 * overwritten by the pick callbacks before a DataEvent is posted. Most view lookups go through
 * getView(), so presenter callbacks must arrive while the view exists.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Calendar;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawStatus;
import lozi.loship_merchant.models.eatery.CommissionModel;
import lozi.loship_merchant.models.eatery.ReportsModel;
import lozi.loship_merchant.models.events.DataEvent;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.screens.banks.transactions_history.TransactionHistoryActivity;
import lozi.loship_merchant.screens.banks.withdraw.WithdrawActivity;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantActivity;
import lozi.loship_merchant.screens.detail_contract.DetailContractActivity;
import lozi.loship_merchant.screens.manage.reports.analytics.AnalyticsActivity;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyKt;

/**
 * Reports screen: wallet and withdraw-request state, merchant contract warnings, and income, order
 * and commission figures for a chosen day or month. Date and month changes are posted on org.greenrobot.eventbus.EventBus
 * as DataEvents; refreshes come from pull-to-refresh and EventBus events.
 */
public final class ReportsFragment extends BaseMvpFragment
        implements ReportContract.View {
	/**
	 * Together with month and day this holds the last chosen date and seeds the next picker; month
	 * is zero-based, as Calendar and DatePickerDialog use it.
	 */
	public int year;
	public int month;
	public int day;
	/**
	 * Computed from the base class binding on first read, then kept for the life of this fragment
	 * object.
	 */
	public final Lazy reportsBindingLazy;
	/**
	 * Derived from the reports binding, so its first read also forces reportsBindingLazy.
	 */
	public final Lazy warningViewLazy;

	public ReportsFragment() {
		// Casts the base binding to ReportsBinding, which holds because getBindingInflater
		// supplies the ReportsBinding inflater.
		final class ReportsBindingProvider extends Lambda<ReportsBinding> implements Function0<ReportsBinding> {
			@Override
			public final ReportsBinding invoke() {
				return (ReportsBinding) ReportsFragment.getPresenterBinding(ReportsFragment.this);
			}

			ReportsBindingProvider() {
				super(0);
			}
		}
		reportsBindingLazy = LazyKt.lazy(new ReportsBindingProvider());
		// Returns the included contract-warning binding and throws through the null check if the
		// reports binding has none.
		final class ContractBindingProvider extends Lambda<WarningContractsMerchantBinding> implements Function0<WarningContractsMerchantBinding> {
			@Override
			public final WarningContractsMerchantBinding invoke() {
				WarningContractsMerchantBinding binding = ReportsFragment.getReportsBindingOf(ReportsFragment.this).iclWarningContractsMerchant;
				Intrinsics.checkNotNullExpressionValue(binding, "viewBinding.iclWarningContractsMerchant");
				return binding;
			}

			ContractBindingProvider() {
				super(0);
			}
		}
		warningViewLazy = LazyKt.lazy(new ContractBindingProvider());
	}

	@Override
	public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
		// The raw cast lets the singleton, typed to return ReportsBinding, stand where a function
		// returning ViewBinding is expected.
		return (Function3) ReportsBindingInflater.INSTANCE;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		View root = getView();
		final class OpenWithdrawAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				openWithdraw();
				return Unit.INSTANCE;
			}

			public final void openWithdraw() {
				Activity activity = ReportsFragment.this.getActivity();
				if (activity != null) {
					activity.startActivity(WithdrawActivity.Companion.createIntent(activity));
				}

				// Runs whether or not an activity was found, so every tap resets the stored rating
				// prompt time to 0.
				LoshipPreferences.requireInstance().setLastTimeShowRatingApp(0L);
			}

			OpenWithdrawAction() {
				super(0);
			}
		}
		ViewUtils.setOnClick(root == null ? null : root.findViewById(R.id.btnCreateRequest), new OpenWithdrawAction());
		root = getView();
		final class OpenTransactionHistoryAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				openTransactionHistory();
				return Unit.INSTANCE;
			}

			public final void openTransactionHistory() {
				Activity activity = ReportsFragment.this.getActivity();
				if (activity != null) {
					activity.startActivity(TransactionHistoryActivity.Companion.createIntent(activity));
				}

			}

			OpenTransactionHistoryAction() {
				super(0);
			}
		}
		ViewUtils.setOnClick(root == null ? null : root.findViewById(R.id.btnTransactionHistory), new OpenTransactionHistoryAction());
		root = getView();
		final class OpenAnalyticsAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				openAnalytics();
				return Unit.INSTANCE;
			}

			public final void openAnalytics() {
				Activity activity = ReportsFragment.this.getActivity();
				if (activity != null) {
					activity.startActivity(AnalyticsActivity.Companion.createIntent(activity));
				}

			}

			OpenAnalyticsAction() {
				super(0);
			}
		}
		ViewUtils.setOnClick(root == null ? null : root.findViewById(R.id.viewAnalytics), new OpenAnalyticsAction());
		// Does nothing when the fragment has no activity; otherwise starts the contracts list from
		// the fragment.
		final class OpenContractsAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				openContracts();
				return Unit.INSTANCE;
			}

			public final void openContracts() {
				Fragment fragment = ReportsFragment.this;
				ContractsMerchantActivity.Companion companion = ContractsMerchantActivity.Companion;
				FragmentActivity activity = fragment.getActivity();
				if (activity == null) {
					return;
				}
				fragment.startActivity(companion.createIntent(activity));
			}

			OpenContractsAction() {
				super(0);
			}
		}
		// First read of both lazies; from here on the cached contract binding is reused by the
		// withdraw methods.
		ViewUtils.setOnClick(this.getContractBinding().btnOpenContracts, new OpenContractsAction());
		// MONTH is zero-based. The three fields must be
		// set before either picker can be opened, because both dialogs start from them.
		Calendar calendar = Calendar.getInstance();
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);
		this.day = calendar.get(Calendar.DAY_OF_MONTH);
		// Today's date is shown at once; showDateRange replaces this title once a day or month is
		// chosen.
		root = getView();
		((TextView) (root == null ? null : root.findViewById(R.id.tv_date_title)))
				.setText(ResourceUtils2.getString(R.string.report_date_title) + " " + DateUtils.getTodayString());
		((ReportContract.Presenter) this.presenter).onResume();
		((ReportContract.Presenter) this.presenter).loadWallet();
		((ReportContract.Presenter) this.presenter).loadMerchantContract();
		root = getView();
		// The listener goes through reloadData, which stops the refresh indicator and then runs
		// the same load order as above.
		View swipeView = root == null ? null : root.findViewById(R.id.swipeRefresh);
		ReportsFragment fragment = this;
		((SwipeRefreshLayout) swipeView).setOnRefreshListener(() -> reloadData(fragment));
		// Every event published on this EventBus wrapper reaches onWithdrawEvent, which filters by
		// key.
		this.addDisposable(EventBus.getInstance().subscribe(event -> onWithdrawEvent(fragment, event)));
		root = getView();
		final class RequestReportsAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				requestReports();
				return Unit.INSTANCE;
			}

			public final void requestReports() {
				((ReportContract.Presenter) ReportsFragment.getPresenter(ReportsFragment.this)).onReportDetailClick();
			}

			RequestReportsAction() {
				super(0);
			}
		}
		ViewUtils.setOnClick(root == null ? null : root.findViewById(R.id.requestReportsButton), new RequestReportsAction());
		root = getView();
		// Opens the day picker, which starts on the stored year, month and day.
		final class DatePickAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				pickDate();
				return Unit.INSTANCE;
			}

			public final void pickDate() {
				ReportsFragment.showDatePickerFor(ReportsFragment.this);
			}

			DatePickAction() {
				super(0);
			}
		}
		ViewUtils.setOnClick(root == null ? null : root.findViewById(R.id.date_picker), new DatePickAction());
		root = getView();
		// Opens the month picker, which starts on the stored year and month.
		final class MonthPickAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				pickMonth();
				return Unit.INSTANCE;
			}

			public final void pickMonth() {
				ReportsFragment.showMonthPickerFor(ReportsFragment.this);
			}

			MonthPickAction() {
				super(0);
			}
		}
		ViewUtils.setOnClick(root == null ? null : root.findViewById(R.id.month_picker), new MonthPickAction());
		root = getView();
		// Reads the eatery id from preferences and opens that eatery's ads screen; unlike the
		// other actions, a missing activity makes checkNotNull throw instead of doing nothing.
		final class OpenMerchantAdsAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				openMerchantAds();
				return Unit.INSTANCE;
			}

			public final void openMerchantAds() {
				int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
				Fragment fragment = ReportsFragment.this;
				MerchantAdsActivity.Companion companion = MerchantAdsActivity.companion;
				FragmentActivity activity = fragment.getActivity();
				Intrinsics.checkNotNull(activity);
				fragment.startActivity(companion.createEateryIntent(activity, eateryId));
			}

			OpenMerchantAdsAction() {
				super(0);
			}
		}
		ViewUtils.setOnClick(root == null ? null : root.findViewById(R.id.createAdsBotton), new OpenMerchantAdsAction());
	}

	/**
	 * Fills the withdraw area from the presenter's state. REQUEST and PASSED both show the amount,
	 * a status label and a description and hide the create button; they differ only in the label
	 * text, its yellow or green background and the description text. Any other status, null
	 * included, hides those views and shows the button. The button is enabled only for
	 * pending=false with paid=true; every other pair of flags disables it. Each lookup throws
	 * through the null checks if the view is gone.
	 */
	@Override
	public void showWithdrawStatus(WithdrawStatus status, double requestValue, boolean hasPendingWithdrawRequest, boolean contractPaid) {
		View root;
		View target;
		if (status == WithdrawStatus.REQUEST) {
			root = getView();
			((TextViewEx) (root == null ? null : root.findViewById(R.id.withdrawValue))).setText(TextFormatUtils.formatCurrencyVnd(Double.valueOf(requestValue)));
			root = getView();
			((TextViewEx) (root == null ? null : root.findViewById(R.id.viewStatus))).setText(getString(R.string.withdraw_request_status_processing));
			root = getView();
			((TextViewEx) (root == null ? null : root.findViewById(R.id.viewStatus))).setBackgroundResource(R.drawable.bg_yellow_radius_10);
			root = getView();
			((TextViewEx) (root == null ? null : root.findViewById(R.id.withdrawDescription))).setText(getString(R.string.withdraw_request_status_processing_description));
			root = getView();
			target = root == null ? null : root.findViewById(R.id.withdrawDescription);
			Intrinsics.checkNotNullExpressionValue(target, "withdrawDescription");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.viewExistRequest);
			Intrinsics.checkNotNullExpressionValue(target, "viewExistRequest");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.withdrawValue);
			Intrinsics.checkNotNullExpressionValue(target, "withdrawValue");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.viewStatus);
			Intrinsics.checkNotNullExpressionValue(target, "viewStatus");
			ViewUtils.show(target);
			root = getView();
			// An open or passed request takes the place of the create button.
			target = root == null ? null : root.findViewById(R.id.btnCreateRequest);
			Intrinsics.checkNotNullExpressionValue(target, "btnCreateRequest");
			ViewUtils.hide(target);
		} else if (status == WithdrawStatus.PASSED) {
			root = getView();
			((TextViewEx) (root == null ? null : root.findViewById(R.id.withdrawValue))).setText(TextFormatUtils.formatCurrencyVnd(Double.valueOf(requestValue)));
			root = getView();
			((TextViewEx) (root == null ? null : root.findViewById(R.id.viewStatus))).setText(getString(R.string.withdraw_request_status_passed));
			root = getView();
			((TextViewEx) (root == null ? null : root.findViewById(R.id.viewStatus))).setBackgroundResource(R.drawable.bg_green_radius_10);
			root = getView();
			((TextViewEx) (root == null ? null : root.findViewById(R.id.withdrawDescription))).setText(getString(R.string.withdraw_request_status_passed_description));
			root = getView();
			target = root == null ? null : root.findViewById(R.id.withdrawDescription);
			Intrinsics.checkNotNullExpressionValue(target, "withdrawDescription");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.viewExistRequest);
			Intrinsics.checkNotNullExpressionValue(target, "viewExistRequest");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.withdrawValue);
			Intrinsics.checkNotNullExpressionValue(target, "withdrawValue");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.viewStatus);
			Intrinsics.checkNotNullExpressionValue(target, "viewStatus");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.btnCreateRequest);
			Intrinsics.checkNotNullExpressionValue(target, "btnCreateRequest");
			ViewUtils.hide(target);
		} else {
			root = getView();
			target = root == null ? null : root.findViewById(R.id.withdrawValue);
			Intrinsics.checkNotNullExpressionValue(target, "withdrawValue");
			ViewUtils.hide(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.viewStatus);
			Intrinsics.checkNotNullExpressionValue(target, "viewStatus");
			ViewUtils.hide(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.withdrawDescription);
			Intrinsics.checkNotNullExpressionValue(target, "withdrawDescription");
			ViewUtils.hide(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.viewExistRequest);
			Intrinsics.checkNotNullExpressionValue(target, "viewExistRequest");
			ViewUtils.hide(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.btnCreateRequest);
			Intrinsics.checkNotNullExpressionValue(target, "btnCreateRequest");
			ViewUtils.show(target);
		}

		root = getView();
		((Button) (root == null ? null : root.findViewById(R.id.btnCreateRequest))).setEnabled(!hasPendingWithdrawRequest && contractPaid);
		// Exactly one warning applies. An unpaid contract shows its own warning and hides the bank
		// warning. A paid contract hides the unpaid warning and shows the bank warning while the
		// account (the presenter's flag) is not fit to withdraw to.
		if (!contractPaid) {
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tv_warning_contract_unpaid);
			Intrinsics.checkNotNullExpressionValue(target, "tv_warning_contract_unpaid");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tvWarningBankBranchAccount);
			Intrinsics.checkNotNullExpressionValue(target, "tvWarningBankBranchAccount");
			ViewUtils.hide(target);
		} else {
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tv_warning_contract_unpaid);
			Intrinsics.checkNotNullExpressionValue(target, "tv_warning_contract_unpaid");
			ViewUtils.hide(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tvWarningBankBranchAccount);
			Intrinsics.checkNotNullExpressionValue(target, "tvWarningBankBranchAccount");
			// On a paid contract the bank warning depends only on hasPendingWithdrawRequest; the
			// status argument plays no part.
			ViewUtils.setHidden(target, hasPendingWithdrawRequest, 0, 2, null);
		}

		// Read through the cached contract binding rather than through getView().
		LinearLayout contractView = this.getContractBinding().lnlContractMerchantView;
		Intrinsics.checkNotNullExpressionValue(contractView, "contractBinding.lnlContractMerchantView");
		// The contract panel (its warning and payment button) shows while the contract is unpaid.
		ViewUtils.setHidden(contractView, !contractPaid, 0, 2, null);
	}

	/**
	 * Re-applies only the button and warning rules of showWithdrawStatus and leaves the amount,
	 * status and description views as they are. It makes the create button visible first, whatever
	 * the flags, so only its enabled state changes between calls.
	 */
	@Override
	public void updateWithdrawRequestState(boolean hasPendingWithdrawRequest, boolean contractPaid) {
		View root = getView();
		View target = root == null ? null : root.findViewById(R.id.btnCreateRequest);
		Intrinsics.checkNotNullExpressionValue(target, "btnCreateRequest");
		ViewUtils.show(target);
		root = getView();
		((Button) (root == null ? null : root.findViewById(R.id.btnCreateRequest))).setEnabled(!hasPendingWithdrawRequest && contractPaid);
		if (!contractPaid) {
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tv_warning_contract_unpaid);
			Intrinsics.checkNotNullExpressionValue(target, "tv_warning_contract_unpaid");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tvWarningBankBranchAccount);
			Intrinsics.checkNotNullExpressionValue(target, "tvWarningBankBranchAccount");
			ViewUtils.hide(target);
		} else {
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tv_warning_contract_unpaid);
			Intrinsics.checkNotNullExpressionValue(target, "tv_warning_contract_unpaid");
			ViewUtils.hide(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tvWarningBankBranchAccount);
			Intrinsics.checkNotNullExpressionValue(target, "tvWarningBankBranchAccount");
			ViewUtils.setHidden(target, hasPendingWithdrawRequest, 0, 2, null);
		}
		LinearLayout contractView = this.getContractBinding().lnlContractMerchantView;
		Intrinsics.checkNotNullExpressionValue(contractView, "contractBinding.lnlContractMerchantView");
		ViewUtils.setHidden(contractView, !contractPaid, 0, 2, null);
	}

	/**
	 * The contract lazy is the only caller shown; other view reads use getView() lookups.
	 */
	public final ReportsBinding getReportsBinding() {
		return (ReportsBinding)this.reportsBindingLazy.getValue();
	}

	/**
	 * The balance is boxed and formatted as VND currency before display.
	 */
	@Override
	public void showBalance(double balance) {
		View root = getView();
		((TextViewEx) (root == null ? null : root.findViewById(R.id.tvWalletBalance))).setText(TextFormatUtils.formatCurrencyVnd(Double.valueOf(balance)));
	}

	/**
	 * Shows the chosen period and pushes it to the presenter as Unix seconds. With startFrom true,
	 * dateRange is one day, and the range runs from that day plus the start-of-day suffix to the
	 * same day plus the end-of-day suffix. Otherwise the range runs from the start of the first
	 * day of intMonth in intYear to the end of its last day, and a second title shows both bounds.
	 * A time string that fails to parse makes checkNotNull throw before the presenter is updated.
	 */
	@Override
	public void showDateRange(String dateRange, boolean startFrom, int intMonth, int intYear) {
		View root;
		View target;
		if (startFrom) {
			root = getView();
			((TextView) (root == null ? null : root.findViewById(R.id.tv_date_title))).setText(ResourceUtils2.getString(R.string.report_date_title) + " " + dateRange);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tv_date_title);
			Intrinsics.checkNotNullExpressionValue(target, "tv_date_title");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tv_month_title);
			Intrinsics.checkNotNullExpressionValue(target, "tv_month_title");
			ViewUtils.hide(target);
			ReportContract.Presenter presenter = (ReportContract.Presenter)this.presenter;
			Integer fromSeconds = DateUtils.toUnixSecondsWithTime(dateRange + DateUtils.getStartOfDaySuffix());
			Intrinsics.checkNotNull(fromSeconds);
			// The start is widened from the parsed int to long; both ends come from the same
			// Integer parse.
			long from = fromSeconds.intValue();
			Integer toSeconds = DateUtils.toUnixSecondsWithTime(dateRange + DateUtils.getEndOfDaySuffix());
			Intrinsics.checkNotNull(toSeconds);
			presenter.updateDateRange(from, toSeconds.intValue());
		} else {
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tv_date_title);
			Intrinsics.checkNotNullExpressionValue(target, "tv_date_title");
			ViewUtils.show(target);
			root = getView();
			target = root == null ? null : root.findViewById(R.id.tv_month_title);
			Intrinsics.checkNotNullExpressionValue(target, "tv_month_title");
			ViewUtils.show(target);
			root = getView();
			((TextView) (root == null ? null : root.findViewById(R.id.tv_date_title))).setText(ResourceUtils2.getString(R.string.report_month_title) + " " + intMonth);
			root = getView();
			((TextView) (root == null ? null : root.findViewById(R.id.tv_month_title))).setText("(" + DateUtils.getFirstDayOfMonth(intMonth, intYear) + " - " + DateUtils.getLastDayOfMonth(intMonth, intYear) + ")");
			ReportContract.Presenter presenter = (ReportContract.Presenter)this.presenter;
			Integer fromSeconds = DateUtils.toUnixSecondsWithTime(DateUtils.getFirstDayOfMonth(intMonth, intYear) + DateUtils.getStartOfDaySuffix());
			Intrinsics.checkNotNull(fromSeconds);
			long from = fromSeconds.intValue();
			Integer toSeconds = DateUtils.toUnixSecondsWithTime(DateUtils.getLastDayOfMonth(intMonth, intYear) + DateUtils.getEndOfDaySuffix());
			Intrinsics.checkNotNull(toSeconds);
			presenter.updateDateRange(from, toSeconds.intValue());
		}

	}

	@Override
	public void showLoading() {
		// Throws through the null check if the view is already gone.
		View root = getView();
		View target = root == null ? null : root.findViewById(R.id.viewLoadingAreaReport);
		Intrinsics.checkNotNullExpressionValue(target, "viewLoadingAreaReport");
		ViewUtils.show(target);
	}

	@Override
	public void hideLoading() {
		View root = getView();
		View target = root == null ? null : root.findViewById(R.id.viewLoadingAreaReport);
		Intrinsics.checkNotNullExpressionValue(target, "viewLoadingAreaReport");
		ViewUtils.hide(target);
	}

	/**
	 * Hides the request details as the fallback branch of showWithdrawStatus does, but leaves the
	 * create button and the warnings untouched.
	 */
	@Override
	public void showEmpty() {
		View root = getView();
		View target = root == null ? null : root.findViewById(R.id.viewExistRequest);
		Intrinsics.checkNotNullExpressionValue(target, "viewExistRequest");
		ViewUtils.hide(target);
		root = getView();
		target = root == null ? null : root.findViewById(R.id.withdrawValue);
		Intrinsics.checkNotNullExpressionValue(target, "withdrawValue");
		ViewUtils.hide(target);
		root = getView();
		target = root == null ? null : root.findViewById(R.id.viewStatus);
		Intrinsics.checkNotNullExpressionValue(target, "viewStatus");
		ViewUtils.hide(target);
		root = getView();
		target = root == null ? null : root.findViewById(R.id.withdrawDescription);
		Intrinsics.checkNotNullExpressionValue(target, "withdrawDescription");
		ViewUtils.hide(target);
	}

	/**
	 * Passes the whole report as a Serializable extra under REPORT_MODEL; the detail screen has to
	 * read that same key.
	 */
	@Override
	public void openContractDetail(ReportsModel report) {
		Intrinsics.checkNotNullParameter(report, "report");
		Intent intent = new Intent(getActivity(), DetailContractActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("REPORT_MODEL", report);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Writes income as a formatted number followed by the currency string, then the total and
	 * completed order counts. Commission shows the contract value with a percent sign, so a value
	 * of 15 shows as 15%, or two dashes when the report has no contract.
	 */
	@Override
	public void appendReports(ReportsModel reportsModel) {
		Intrinsics.checkNotNullParameter(reportsModel, "reportsModel");
		SpannableStringBuilder incomeString = new SpannableStringBuilder(android.text.TextUtils.concat(CurrencyFormatter.formatNumber(reportsModel.getMerchantStats().getTotalIncome()), " ", ResourceUtils2.getString(R.string.general_currency)));
		View root = getView();
		((TextView) (root == null ? null : root.findViewById(R.id.tvTotalIncome))).setText(incomeString);
		root = getView();
		((TextView) (root == null ? null : root.findViewById(R.id.tvTotalOrder))).setText(String.valueOf(reportsModel.getMerchantStats().getTotalOrder()));
		root = getView();
		((TextView) (root == null ? null : root.findViewById(R.id.tvTotalOrderDone))).setText(String.valueOf(reportsModel.getMerchantStats().getTotalOrderDone()));
		if (reportsModel.getContract() != null) {
			root = getView();
			((TextView) (root == null ? null : root.findViewById(R.id.tvCommissionValue))).setText(reportsModel.getContract().getCommisionValue() + "%");
		} else {
			root = getView();
			((TextView) (root == null ? null : root.findViewById(R.id.tvCommissionValue))).setText("--");
		}

	}

	@Override
	public ReportPresenter createPresenter() {
		return new ReportPresenter(this);
	}

	/**
	 * These static bridges let the local classes and lambdas above reach the binding, presenter
	 * and dialogs through a fragment reference.
	 */
	public static final ViewBinding getPresenterBinding(ReportsFragment fragment) {
		return fragment.getBinding();
	}

	public static final MvpPresenter getPresenter(ReportsFragment fragment) {
		return fragment.presenter;
	}

	public static final ReportsBinding getReportsBindingOf(ReportsFragment fragment) {
		return fragment.getReportsBinding();
	}

	public static final void showDatePickerFor(ReportsFragment fragment) {
		fragment.showDatePickerDialog();
	}

	public static final void showMonthPickerFor(ReportsFragment fragment) {
		fragment.showMonthPickerDialog();
	}

	/**
	 * Pull-to-refresh handler. It clears the refresh indicator at once, before the presenter has
	 * loaded anything, then runs the onResume, loadWallet, loadMerchantContract order used in
	 * onViewCreated.
	 */
	public static final void reloadData(ReportsFragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		View root = fragment.getView();
		((SwipeRefreshLayout) (root == null ? null : root.findViewById(R.id.swipeRefresh))).setRefreshing(false);
		((ReportContract.Presenter) fragment.presenter).onResume();
		((ReportContract.Presenter) fragment.presenter).loadWallet();
		((ReportContract.Presenter) fragment.presenter).loadMerchantContract();
	}

	/**
	 * Reloads on SUBMIT_WITHDRAW_REQUEST or SWITCH_MERCHANT. Every other key, null included, is
	 * ignored, since areEqual compares null-safely by equals.
	 */
	public static final void onWithdrawEvent(ReportsFragment fragment, Event it) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		String key = it.getKey();
		if (Intrinsics.areEqual(key, "SUBMIT_WITHDRAW_REQUEST") || Intrinsics.areEqual(key, "SWITCH_MERCHANT")) {
			((ReportContract.Presenter) fragment.presenter).onResume();
			((ReportContract.Presenter) fragment.presenter).loadWallet();
			((ReportContract.Presenter) fragment.presenter).loadMerchantContract();
		}

	}

	/**
	 * Stores the picked date so the next picker opens on it, then posts a DataEvent with startFrom
	 * true. The month parameter is zero-based: day 5 of month index 0 builds a string with 5 as
	 * the day and 1 as the month, while the event's month argument is the stored zero-based field.
	 */
	public static final void onDatePicked(ReportsFragment fragment, DatePicker datePicker, int year, int month, int day) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		String dateString = String.valueOf(day) + '/' + (month + 1) + '/' + year;
		fragment.year = year;
		fragment.month = month;
		fragment.day = day;
		org.greenrobot.eventbus.EventBus.getDefault().post(new DataEvent(dateString, true, fragment.month, fragment.year));
	}

	/**
	 * Stores the picked month and year and posts a DataEvent with startFrom false. Both the string
	 * and the event carry the one-based month, so month index 2 yields "3/" followed by the year
	 * and an event month of 3.
	 */
	public static final void onMonthPicked(ReportsFragment fragment, int month, int year) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		String dateString = String.valueOf(month + 1) + '/' + year;
		fragment.month = month;
		fragment.year = year;
		org.greenrobot.eventbus.EventBus.getDefault().post((new DataEvent(dateString, false, month + 1, year)));
	}

	/**
	 * Shows totalOrder as plain text and totalCommissionDebt as a formatted number plus the
	 * currency string, the same format appendReports uses for income.
	 */
	@Override
	public void showCommission(CommissionModel reportsModel) {
		Intrinsics.checkNotNullParameter(reportsModel, "reportsModel");
		View root = getView();
		((TextView) (root == null ? null : root.findViewById(R.id.tvCommissionTotalOrder))).setText(String.valueOf(reportsModel.getTotalOrder()));
		SpannableStringBuilder commissionString = new SpannableStringBuilder(android.text.TextUtils.concat(CurrencyFormatter.formatNumber(reportsModel.getTotalCommissionDebt()), " ", ResourceUtils2.getString(R.string.general_currency)));
		root = getView();
		((TextView) (root == null ? null : root.findViewById(R.id.tvCommissionDebt))).setText(commissionString);
	}

	/**
	 * Its first read also forces the reports binding; both stay cached for the life of this
	 * fragment object.
	 */
	public final WarningContractsMerchantBinding getContractBinding() {
		return (WarningContractsMerchantBinding)this.warningViewLazy.getValue();
	}

	/**
	 * Does nothing without an activity. The dialog starts on the stored fields and takes its month
	 * zero-based, matching the Calendar value stored in onViewCreated.
	 */
	public final void showDatePickerDialog() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			ReportsFragment fragment = this;
			(new DatePickerDialog(activity, (picker, selectedYear, selectedMonth, selectedDay) -> onDatePicked(fragment, picker, selectedYear, selectedMonth, selectedDay), this.year, this.month, this.day)).show();
		}

	}

	/**
	 * The builder gets the stored year and month both in its constructor and through the setters
	 * below, and the selectable years are bounded by the min and max set on it. The chosen values
	 * come back through onMonthPicked.
	 */
	public final void showMonthPickerDialog() {
		ReportsFragment fragment = this;
		MonthYearPicker.DatePickerBuilder builder = new MonthYearPicker.DatePickerBuilder(getActivity(), (selectedMonth, selectedYear) -> onMonthPicked(fragment, selectedMonth, selectedYear), this.year, this.month);
		builder.setSelectedMonth(this.month);
		builder.setMinYear(1990);
		builder.setSelectedYear(this.year);
		builder.setMaxYear(2030);
		builder.setTitle(ResourceUtils2.getString(R.string.dialog_select_month));
		builder.build().show();
	}
}
