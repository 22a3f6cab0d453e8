/*
 * Drives a report screen. It loads a report for a time range (today by default), then commission
 * for the same range, and separately the wallet balance and contract and withdrawal status. After
 * a report loads it decides whether to post events that show or hide a rating prompt. That
 * decision chains handleReportLoaded, then loadOrderDetails on the first order, then loadReports
 * with five-day stats. The contract path chains contract, bank account and current withdrawal
 * request, carrying the paid flag and a bank-account-invalid flag to the view. The presenter
 * registers with greenrobot EventBus on activity creation and on resume and unregisters on stop,
 * while its rating events go through a separate unnamed.EventBus.
 */
package unnamed;

import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.ContractMerchantModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.WalletModel;
import lozi.loship_merchant.models.WithdrawModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.eatery.CommissionModel;
import lozi.loship_merchant.models.eatery.DataCommisstion;
import lozi.loship_merchant.models.eatery.ReportsModel;
import lozi.loship_merchant.models.events.DataEvent;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import retrofit2.HttpException;

public final class ReportPresenter extends BasePresenter<ReportsView> implements ReportContract.Presenter {
    /**
     * Set only by handleReportLoaded. onReportDetailClick throws if no report has arrived yet.
     */
    public ReportsModel reportModel;
    public final EateryUseCase merchantApi = EateryUseCase.Companion.getInstance();
    public final Lazy merchantCache$delegate = LazyKt.lazy(MerchantCacheProvider.INSTANCE);
    public final DataRepository reportRepository = DataRepository.Companion.getInstance();
    /**
     * Unix seconds for the start of today, built from the date string plus a suffix and narrowed
     * with intValue. updateDateRange overwrites it and endTime, and onResume reloads the stored
     * pair.
     */
    public long startTime = DateUtils.toUnixSecondsWithTime(Intrinsics.stringPlus(DateUtils.getTodayString(), DateUtils.getStartOfDaySuffix())).intValue();
    public long endTime = DateUtils.toUnixSecondsWithTime(Intrinsics.stringPlus(DateUtils.getTodayString(), DateUtils.getEndOfDaySuffix())).intValue();

    public static final class MerchantCacheProvider extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
        public static final MerchantCacheProvider INSTANCE = new MerchantCacheProvider();

        public MerchantCacheProvider() {
            super(0);
        }

        @Override
        public final OrderUseCase invoke() {
            return OrderUseCase.Companion.getInstance();
        }
    }

    public final OrderUseCase getMerchantCache() {
        return (OrderUseCase) this.merchantCache$delegate.getValue();
    }

    public ReportPresenter(ReportsView mView) {
        super(mView);
        Intrinsics.checkNotNullParameter(mView, "mView");
    }

    /**
     * The isRegistered check prevents registering twice, since onResume registers as well.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        updateDateRange(this.startTime, this.endTime);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void loadWallet() {
        addDisposable(this.merchantApi.getWallet().compose(SchedulerProvider.getIoScheduler()).subscribe(
                model -> handleWalletLoaded(this, model),
                e -> handleWalletError(e)));
    }

    public static final void handleWalletLoaded(ReportPresenter this$0, WalletModel it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.showBalance(it.getBalance());
    }

    /**
     * Wallet errors are ignored, and the balance view keeps whatever it showed.
     */
    public static final void handleWalletError(Throwable it) {
    }

    public final void loadOrderDetails() {
        addDisposable(this.reportRepository.getLoSupplyOrdersWithDetails().compose(SchedulerProvider.getIoScheduler()).subscribe(
                response -> handleOrdersLoaded(this, response),
                e -> handleOrdersError(this, e)));
    }

    /**
     * Returns without posting anything when data is null or empty, and only the first order is
     * examined. Example: processedAt 10:00 and doneAt 10:30 give 1,800,000 ms. For a DONE order
     * created by the current profile, that is within the limit, so SHOW is posted and the five-day
     * stats are skipped. Any other case falls through to loadReports.
     */
    public static final void handleOrdersLoaded(ReportPresenter this$0, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.hideLoading();
        if (baseResponse.getData() == null) {
            return;
        }
        Object data = baseResponse.getData();
        Intrinsics.checkNotNull(data);
        if (((List) data).isEmpty()) {
            return;
        }
        ProfileModel userProfile = LoshipPreferences.requireInstance().getProfileModel();
        Object data2 = baseResponse.getData();
        Intrinsics.checkNotNull(data2);
        long processedAt = DateUtils.parseIsoMillis(((OrderDetailModel) ((List) data2).get(0)).getProcessedAt());
        Object data3 = baseResponse.getData();
        Intrinsics.checkNotNull(data3);
        long doneAt = DateUtils.parseIsoMillis(((OrderDetailModel) ((List) data3).get(0)).getDoneAt());
        Object data4 = baseResponse.getData();
        Intrinsics.checkNotNull(data4);
        if (((OrderDetailModel) ((List) data4).get(0)).getStatus() == OrderStatus.DONE) {
            int id = userProfile.getId();
            Object data5 = baseResponse.getData();
            Intrinsics.checkNotNull(data5);
            if (id == ((OrderDetailModel) ((List) data5).get(0)).getCreatedBy().getId()) {
                long elapsed = doneAt - processedAt;
                // 45 minutes in milliseconds
                if (elapsed <= 2700000L) {
                    unnamed.EventBus.getInstance().post(new Event("SHOW_RATING_APP_ITEM"));
                    return;
                }
            }
        }
        this$0.loadReports();
    }

    public static final void handleOrdersError(ReportPresenter this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throwable.printStackTrace();
        this$0.view.hideLoading();
    }

    /**
     * The range used here is fixed by today's date and ignores startTime and endTime.
     */
    public final void loadReports() {
        long rangeEnd = DateUtils.toUnixSecondsWithTime(Intrinsics.stringPlus(DateUtils.getTodayString(), DateUtils.getEndOfDaySuffix())).intValue();
        // getReportInfo receives the start of the day five days back first and the end of today
        // second.
        long rangeStart = DateUtils.toUnixSecondsWithTime(Intrinsics.stringPlus(DateUtils.getDateMinus5Days(), DateUtils.getStartOfDaySuffix())).intValue();
        addDisposable(this.reportRepository.getReportInfo(rangeStart, rangeEnd).compose(SchedulerProvider.getIoScheduler()).subscribe(
                response -> handleReportInfoLoaded(this, response),
                e -> handleReportInfoError(this, e)));
    }

    /**
     * Posts SHOW when the five-day total income is at least 300000.0, and HIDE otherwise. A null
     * data field or missing merchant stats would throw here.
     */
    public static final void handleReportInfoLoaded(ReportPresenter this$0, BaseResponse response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        this$0.view.hideLoading();
        if (((ReportsModel) response.getData()).getMerchantStats().getTotalIncome() >= 300000.0d) {
            unnamed.EventBus.getInstance().post(new Event("SHOW_RATING_APP_ITEM"));
        } else {
            unnamed.EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
        }
    }

    public static final void handleReportInfoError(ReportPresenter this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throwable.printStackTrace();
        this$0.view.hideLoading();
    }

    /**
     * The exception names "mReportModel", not reportModel.
     */
    @Override
    public void onReportDetailClick() {
        ReportsView reportsView = this.view;
        ReportsModel reportsModel = this.reportModel;
        if (reportsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mReportModel");
            throw null;
        }
        reportsView.openContractDetail(reportsModel);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN and only forwards the event's day, month
     * and year fields to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginEvent(DataEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.view.showDateRange(event.mDay, event.isDay, event.mMonth, event.mYear);
    }

    @Override
    public void loadMerchantContract() {
        addDisposable(getMerchantCache().getContractsMerchant().compose(SchedulerProvider.getIoScheduler()).subscribe(
                model -> handleContractLoaded(this, model),
                e -> handleContractError(e)));
    }

    /**
     * The contract is captured by both lambdas, so its paid flag reaches loadWithdrawStatus
     * whether or not the bank account loads.
     */
    public static final void handleContractLoaded(final ReportPresenter this$0, final ContractMerchantModel contract) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.addDisposable(this$0.merchantApi.getBankAccount().compose(SchedulerProvider.getIoScheduler()).subscribe(
                account -> handleBankAccountLoaded(this$0, contract, account),
                e -> handleBankAccountError(this$0, contract, e)));
    }

    public static final void handleBankAccountLoaded(ReportPresenter this$0, ContractMerchantModel contract, BillingBankAccount it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadWithdrawStatus(it, contract.isPaid());
    }

    /**
     * A failed bank-account request is treated like a missing account: passing null makes the
     * account count as invalid.
     */
    public static final void handleBankAccountError(ReportPresenter this$0, ContractMerchantModel contract, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadWithdrawStatus(null, contract.isPaid());
    }

    public static final void handleContractError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * The flag becomes true for a null account or a null branch. A null account already yields a
     * null branch, so the second check alone covers both. Ref.BooleanRef lets the lambdas read the
     * result.
     */
    public final void loadWithdrawStatus(BillingBankAccount billingBankAccount, final boolean contractPaid) {
        final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        if (billingBankAccount == null) {
            booleanRef.element = true;
        }
        if ((billingBankAccount == null ? null : billingBankAccount.getBranch()) == null) {
            booleanRef.element = true;
        }
        addDisposable(this.merchantApi.getWithdrawCurrentRequest().compose(SchedulerProvider.getIoScheduler()).subscribe(
                model -> handleWithdrawStatusLoaded(this, booleanRef, contractPaid, model),
                e -> handleWithdrawStatusError(this, booleanRef, contractPaid, e)));
    }

    /**
     * Passes the request status and balance through along with both flags.
     */
    public static final void handleWithdrawStatusLoaded(ReportPresenter this$0, Ref.BooleanRef isBankAccountInvalid, boolean contractPaid, WithdrawModel dataModel) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(isBankAccountInvalid, "$isBankAccountInvalid");
        this$0.view.showWithdrawStatus(dataModel.getStatus(), dataModel.getBalance(), isBankAccountInvalid.element, contractPaid);
    }

    public static final void handleWithdrawStatusError(ReportPresenter this$0, Ref.BooleanRef isBankAccountInvalid, boolean contractPaid, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(isBankAccountInvalid, "$isBankAccountInvalid");
        throwable.printStackTrace();
        this$0.view.showEmpty();
        // The no-request state is shown only for an HttpException error whose code() is 404; other
        // errors leave just the empty view.
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == HttpURLConnection.HTTP_NOT_FOUND) {
            this$0.view.updateWithdrawRequestState(isBankAccountInvalid.element, contractPaid);
        }
    }

    /**
     * A new service is created on each call. A null eatery in preferences makes checkNotNull throw
     * NullPointerException.
     */
    public final void loadCommission(long from, long to) {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        EateryService eateryService = ApiClient2.createService(EateryService.class);
        Intrinsics.checkNotNull(eatery);
        addDisposable(eateryService.getCommissionUntaken(eatery.getId(), from, to).compose(SchedulerProvider.getIoScheduler()).subscribe(
                commission -> handleCommissionLoaded(this, commission),
                e -> handleCommissionError(e)));
    }

    public static final void handleCommissionLoaded(ReportPresenter this$0, DataCommisstion response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ReportsView reportsView = this$0.view;
        CommissionModel data = response.getData();
        Intrinsics.checkNotNullExpressionValue(data, "response.getData()");
        reportsView.showCommission(data);
    }

    public static final void handleCommissionError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * Registration is repeated here because onStop unregisters. The last stored range is reloaded
     * on each resume.
     */
    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateDateRange(this.startTime, this.endTime);
    }

    /**
     * The range is stored before the request, so a later resume reloads this range even if the
     * request fails.
     */
    @Override
    public void updateDateRange(final long from, final long to) {
        this.view.showLoading();
        this.startTime = from;
        this.endTime = to;
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        addDisposable(ApiClient2.createService(EateryService.class).getEateryReport(eatery.getId(), from, to).compose(SchedulerProvider.getIoScheduler()).subscribe(
                response -> handleReportLoaded(this, from, to, response),
                e -> handleReportError(this, from, to, e)));
    }

    /**
     * Stores and shows the report, then always requests commission for the same range before the
     * rating decision. Example: today only gives to minus from of about 86,399 seconds, which is
     * within 432,000. That case loads order details only if income reaches 300000.0 and
     * RatingPolicy allows a prompt, and otherwise posts HIDE. A six-day range always posts HIDE.
     */
    public static final void handleReportLoaded(ReportPresenter this$0, long from, long to, BaseResponse response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Object data = response.getData();
        Intrinsics.checkNotNullExpressionValue(data, "response.data");
        this$0.reportModel = (ReportsModel) data;
        ReportsView reportsView = this$0.view;
        ReportsModel reportsModel = (ReportsModel) response.getData();
        Intrinsics.checkNotNullExpressionValue(reportsModel, "response.data");
        reportsView.appendReports(reportsModel);
        this$0.loadCommission(from, to);
        this$0.view.hideLoading();
        // 432000 seconds = 5 days
        if (!(to - from <= 432000L)) {
            unnamed.EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
        } else if (((ReportsModel) response.getData()).getMerchantStats().getTotalIncome() >= 300000.0d && RatingPolicy.Companion.shouldShowPrompt(System.currentTimeMillis())) {
            this$0.loadOrderDetails();
        } else {
            unnamed.EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
        }
    }

    /**
     * Commission is still requested for the range even though the report failed.
     */
    public static final void handleReportError(ReportPresenter this$0, long from, long to, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadCommission(from, to);
        it.printStackTrace();
        this$0.view.hideLoading();
    }
}
