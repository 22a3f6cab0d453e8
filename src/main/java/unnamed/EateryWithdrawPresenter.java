/*
 * Loads a list of eateries from the server page by page, lets the user pick which ones to withdraw
 * for, and submits one withdrawal request per picked eatery in sequence. Three stacks hold the
 * shared state: pendingIds queues ids to submit, selectedIds holds ids that still need the user's
 * confirmation before withdrawing, and confirmedIds collects ids whose request succeeded.
 * submitPending pops one id, and its success and error handlers both call submitPending again, so
 * the queue drains one request at a time until it is empty. showFirstUnconfirmed pops selectedIds
 * to open a detail view, and the confirm and unconfirm callbacks call it again to move on to the
 * next queued eatery.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Stack;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import lozi.loship_merchant.models.ContractMerchantModel;
import lozi.loship_merchant.models.WithdrawModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;

public final class EateryWithdrawPresenter extends BasePresenter<EateryWithdrawView> implements EateryWithdrawContract {
    /**
     * Set to true when onSelectAllToggle selects every selectable eatery. It is cleared when the
     * toggle is turned off, or when deselecting one eatery leaves pendingIds empty.
     */
    public boolean selectAll;
    /**
     * Counts consecutive submission failures other than error 400911. It is shared by all ids, and
     * it is reset to 0 after a success or once it passes maxRetries.
     */
    public int retryCount;
    public final EateryUseCase merchantApi = EateryUseCase.Companion.getInstance();
    /**
     * Resolved on the first getMerchantCache call through MerchantCacheProvider, and the same
     * OrderUseCase is reused after that.
     */
    public final Lazy merchantCache$delegate = LazyKt.lazy(MerchantCacheProvider.INSTANCE);
    public final LoshipPreferences userSession = LoshipPreferences.requireInstance();
    /**
     * Ids are added with StackUtils.pushUnique and taken from the top by submitPending, so the
     * most recently pushed id is submitted first.
     */
    public final Stack<Integer> pendingIds = new Stack<>();
    /**
     * Ids whose selection needs confirmation first. showFirstUnconfirmed pops them one at a time.
     */
    public final Stack<Integer> selectedIds = new Stack<>();
    /**
     * Ids whose withdrawal request succeeded. Its size is what showTotalCount and showStatusFilter
     * receive.
     */
    public final Stack<Integer> confirmedIds = new Stack<>();
    /**
     * Always evaluates to 1 and is only used to build the first-page request in loadEateries.
     */
    public final Lazy pageNumber$delegate = LazyKt.lazy(FirstPageProvider.INSTANCE);
    /**
     * Example: for an id that keeps failing, the first three failures give retries 1, 2 and 3, and
     * each re-pushes the id. The fourth gives 4, which is above 3, so the id is dropped and the
     * count goes back to 0.
     */
    public final int maxRetries = 3;
    /**
     * Grows as each page arrives in handleEateriesLoaded and is replaced by an empty list on
     * reload. Lookups by id in this class throw NoSuchElementException when the id is absent.
     */
    public List<EateryWithdrawModel> eateries = new ArrayList();

    public EateryWithdrawPresenter(EateryWithdrawView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Supplies the initial value 1 for pageNumber$delegate.
     */
    public static final class FirstPageProvider extends Lambda<Integer> implements Function0<Integer> {
        public static final FirstPageProvider INSTANCE = new FirstPageProvider();

        public FirstPageProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return Integer.valueOf(getFirstPage());
        }

        public final int getFirstPage() {
            return 1;
        }
    }

    /**
     * Supplies the OrderUseCase singleton for merchantCache$delegate.
     */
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

    public final int getPage() {
        return ((Number) this.pageNumber$delegate.getValue()).intValue();
    }

    @Override
    public void onDetach() {
    }

    /**
     * Matches by id rather than by object, so any model carrying the same id works. Once the
     * eatery is marked confirmed, the next queued eatery needing confirmation is shown. Throws
     * NoSuchElementException if no loaded eatery has that id.
     */
    @Override
    public void onConfirm(EateryWithdrawModel eatery) {
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Iterator<EateryWithdrawModel> it = this.eateries.iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            EateryWithdrawModel next = it.next();
            if (next.getId() == eatery.getId()) {
                next.setConfirmed(true);
                showFirstUnconfirmed();
                return;
            }
        }
    }

    /**
     * Clears the confirmed flag on the matching eatery but still moves on to the next eatery
     * awaiting confirmation. Throws NoSuchElementException for an unknown id.
     */
    @Override
    public void onUnconfirm(EateryWithdrawModel eatery) {
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Iterator<EateryWithdrawModel> it = this.eateries.iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            EateryWithdrawModel next = it.next();
            if (next.getId() == eatery.getId()) {
                next.setConfirmed(false);
                showFirstUnconfirmed();
                return;
            }
        }
    }

    /**
     * The list is replaced before the request so that the pages that arrive are appended to an
     * empty list. Loading is hidden by handleEateriesLoaded on the last page or by
     * handleEateriesError.
     */
    @Override
    public void reload() {
        this.view.showLoading();
        this.eateries = new ArrayList();
        // Mask bit 1 makes the bridge pass a null url, so the first page is requested.
        loadEateries$default(this, null, 1, null);
    }

    /**
     * Each call either finishes the queue or starts exactly one request, and its handlers re-enter
     * this method. Example: pending [5, 8] submits 8, then 5 on the next call, then takes the
     * empty branch and reports confirmedIds.size().
     */
    public final void submitPending() {
        if (this.pendingIds.isEmpty()) {
            this.view.showStatusFilter(this.confirmedIds.size());
            updateSubmitState();
            return;
        }
        final Integer eateryId = this.pendingIds.pop();
        EateryUseCase eateryUseCase = this.merchantApi;
        Intrinsics.checkNotNullExpressionValue(eateryId, "eateryId");
        addDisposable(eateryUseCase.createWithdrawRequest(eateryId.intValue()).compose(SchedulerProvider.getIoScheduler()).subscribe(
                model -> handleSubmitSuccess(eateryId, this, model),
                e -> handleSubmitError(this, eateryId, e)));
    }

    /**
     * The SUBMIT_WITHDRAW_REQUEST event is posted only when the submitted id equals the eatery
     * stored in the user session. The id is recorded, flagged in the list and counted before the
     * next id is started. retryCount is zeroed only after that next submission has been started.
     */
    public static final void handleSubmitSuccess(Integer eateryId, EateryWithdrawPresenter this$0, WithdrawModel withdrawModel) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int id = this$0.userSession.getEatery().getId();
        if (eateryId != null && eateryId.intValue() == id) {
            EventBus.getInstance().post(new Event("SUBMIT_WITHDRAW_REQUEST"));
        }
        Stack<Integer> stack = this$0.confirmedIds;
        Intrinsics.checkNotNullExpressionValue(eateryId, "eateryId");
        StackUtils.pushUnique(stack, eateryId.intValue());
        this$0.markSubmitted(eateryId.intValue());
        this$0.view.showTotalCount(this$0.confirmedIds.size());
        this$0.submitPending();
        this$0.retryCount = 0;
    }

    /**
     * Every failure is printed, shown through showWithdrawalsEmpty, recorded to Crashlytics and
     * followed by submitPending. A re-pushed id sits on top of the stack, so it is retried
     * immediately.
     */
    public static final void handleSubmitError(EateryWithdrawPresenter this$0, Integer eateryId, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // error 400911: refresh the eatery's contract state instead of retrying
        if (ErrorCodeParser.getCode(it) == 400911) {
            Intrinsics.checkNotNullExpressionValue(eateryId, "eateryId");
            this$0.loadContract(eateryId.intValue());
        } else {
            // Any other error code takes the retry path bounded by maxRetries.
            int retries = this$0.retryCount + 1;
            this$0.retryCount = retries;
            if (retries <= this$0.maxRetries) {
                this$0.pendingIds.push(eateryId);
            } else {
                this$0.retryCount = 0;
            }
        }
        it.printStackTrace();
        this$0.view.showWithdrawalsEmpty();
        FirebaseCrashlytics.getInstance().recordException(it);
        this$0.submitPending();
    }

    /**
     * With ids pending, showPageIndex receives how many there are. With none, showRetryError is
     * called instead.
     */
    public final void updateSubmitState() {
        if (!this.pendingIds.isEmpty()) {
            this.view.showPageIndex(this.pendingIds.size());
        } else {
            this.view.showRetryError();
        }
    }

    /**
     * The count is taken before submitPending starts popping ids.
     */
    @Override
    public void onSubmitClick() {
        this.view.showPendingCount(this.pendingIds.size());
        submitPending();
    }

    /**
     * The id is popped before the view is shown, so each queued id opens its detail only once.
     * Does nothing when selectedIds is empty, and throws NoSuchElementException if the popped id
     * is no longer in eateries.
     */
    public final void showFirstUnconfirmed() {
        if (this.selectedIds.isEmpty()) {
            return;
        }
        Integer pop = this.selectedIds.pop();
        for (EateryWithdrawModel eateryWithdrawModel : this.eateries) {
            int id = eateryWithdrawModel.getId();
            if (pop != null && id == pop.intValue()) {
                this.view.showWithdrawalDetail(eateryWithdrawModel);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Deselecting clears the item and removes the id from pendingIds. When that empties the queue,
     * select-all mode and the refreshing flag are cleared too. Selecting always adds the id to
     * pendingIds. The id is also queued for confirmation first when the extra check below passes.
     * An unknown id throws NoSuchElementException.
     */
    @Override
    public void onEaterySelected(int eateryId, boolean selected) {
        for (EateryWithdrawModel eateryWithdrawModel : this.eateries) {
            if (eateryWithdrawModel.getId() == eateryId) {
                if (!selected) {
                    eateryWithdrawModel.setSelected(false);
                    this.pendingIds.remove(Integer.valueOf(eateryId));
                    if (this.pendingIds.isEmpty()) {
                        this.view.setRefreshing(false);
                        this.selectAll = false;
                    }
                    updateSubmitState();
                    return;
                }
                BillingBankAccount billingBankAccount = eateryWithdrawModel.getBillingBankAccount();
                // The areEqual comparison treats a null bank account as not TRUE, so an eatery
                // without an account skips confirmation. The check also skips eateries already
                // confirmed or already waiting in selectedIds.
                if (Intrinsics.areEqual(billingBankAccount == null ? null : Boolean.valueOf(billingBankAccount.isDifferentFromLastWithdraw()), Boolean.TRUE) && !eateryWithdrawModel.isConfirmed() && !this.selectedIds.contains(Integer.valueOf(eateryId))) {
                    StackUtils.pushUnique(this.selectedIds, eateryId);
                    showFirstUnconfirmed();
                }
                StackUtils.pushUnique(this.pendingIds, eateryId);
                updateSubmitState();
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public void onSelectAllToggle() {
        // nothing to toggle when no eatery can be selected
        boolean noneSelectable;
        List<EateryWithdrawModel> list = this.eateries;
        if ((list instanceof Collection) && list.isEmpty()) {
            noneSelectable = true;
        } else {
            Iterator<EateryWithdrawModel> it = list.iterator();
            noneSelectable = true;
            while (it.hasNext()) {
                if (it.next().canBeSelect()) {
                    noneSelectable = false;
                    break;
                }
            }
        }
        // Returns with no state change when the list is empty or when no eatery passes
        // canBeSelect.
        if (noneSelectable) {
            return;
        }
        // Turning the mode off empties both stacks and unselects every eatery.
        if (this.selectAll) {
            this.selectAll = false;
            this.view.setRefreshing(false);
            this.pendingIds.clear();
            this.selectedIds.clear();
            for (EateryWithdrawModel eateryWithdrawModel : this.eateries) {
                eateryWithdrawModel.setSelected(false);
            }
        } else {
            // Turning the mode on rebuilds pendingIds from every selectable eatery. selectedIds is
            // not cleared here, only added to.
            this.selectAll = true;
            this.view.setRefreshing(true);
            this.pendingIds.clear();
            for (EateryWithdrawModel eateryWithdrawModel2 : this.eateries) {
                if (eateryWithdrawModel2.canBeSelect()) {
                    eateryWithdrawModel2.setSelected(true);
                    StackUtils.pushUnique(this.pendingIds, eateryWithdrawModel2.getId());
                }
                if (eateryWithdrawModel2.canBeSelect() && !eateryWithdrawModel2.isConfirmed()) {
                    BillingBankAccount billingBankAccount = eateryWithdrawModel2.getBillingBankAccount();
                    Boolean valueOf = billingBankAccount == null ? null : Boolean.valueOf(billingBankAccount.isDifferentFromLastWithdraw());
                    Boolean bool = Boolean.FALSE;
                    // This test differs from the one in onEaterySelected. Anything not equal to
                    // FALSE is queued, so a null bank account (value null) goes into selectedIds
                    // here, while onEaterySelected would skip it.
                    if (!Intrinsics.areEqual(valueOf, bool)) {
                        StackUtils.pushUnique(this.selectedIds, eateryWithdrawModel2.getId());
                    }
                }
            }
            showFirstUnconfirmed();
        }
        updateSubmitState();
        // Passes a copy made by toList together with the flag true, unlike the paging path, which
        // passes the live list with false.
        this.view.appendWithdrawals(CollectionsKt.toList(this.eateries), true);
    }

    /**
     * Bit 1 of mask means url was not supplied, so it is replaced with null before delegating.
     */
    public static void loadEateries$default(EateryWithdrawPresenter eateryWithdrawPresenter, String url, int mask, Object marker) {
        if ((mask & 1) != 0) {
            url = null;
        }
        eateryWithdrawPresenter.loadEateries(url);
    }

    /**
     * A null url means the first page, built from the base address and getPage().
     */
    public final void loadEateries(String url) {
        if (url == null) {
            url = Intrinsics.stringPlus("https://api.example/v7.1/users/me/withdraw-request/eateries?page=", Integer.valueOf(getPage()));
        }
        addDisposable(this.merchantApi.getWithdrawHistory(url).compose(SchedulerProvider.getIoScheduler()).subscribe(
                response -> handleEateriesLoaded(this, response),
                e -> handleEateriesError(this, e)));
    }

    /**
     * Each page is appended and the next one is fetched at once, so the view gets the list only
     * after a response without pagination marks the last page. A null data field throws from
     * checkNotNullExpressionValue.
     */
    public static final void handleEateriesLoaded(EateryWithdrawPresenter this$0, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List<EateryWithdrawModel> list = this$0.eateries;
        Object data = baseResponse.getData();
        Intrinsics.checkNotNullExpressionValue(data, "it.data");
        list.addAll((Collection) data);
        if (baseResponse.getPagination() == null) {
            this$0.view.appendWithdrawals(this$0.eateries, false);
            this$0.view.hideLoading();
            return;
        }
        String nextUrl = baseResponse.getPagination().getNextUrl();
        Intrinsics.checkNotNullExpressionValue(nextUrl, "it.pagination.nextUrl");
        // the next page URL is joined to the base URL without its first character
        this$0.loadEateries(Intrinsics.stringPlus("https://api.example/v7.1/", StringsKt.removeRange(nextUrl, 0, 1).toString()));
    }

    /**
     * Pages that arrived before the failure are still shown before the error and the hidden
     * loading state.
     */
    public static final void handleEateriesError(EateryWithdrawPresenter this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.eateries.isEmpty()) {
            this$0.view.appendWithdrawals(this$0.eateries, false);
        }
        it.printStackTrace();
        this$0.view.showRetryError();
        this$0.view.hideLoading();
    }

    /**
     * Contract errors are only printed, and the list row keeps its previous paid state.
     */
    public final void loadContract(final int eateryId) {
        addDisposable(getMerchantCache().getContractsMerchantByEatery(eateryId).compose(SchedulerProvider.getIoScheduler()).subscribe(
                model -> handleContractLoaded(this, eateryId, model),
                e -> handleContractError(e)));
    }

    /**
     * Finds the row index by id. If the eatery is gone, for example after a reload, nothing
     * changes. Otherwise the model's paid flag is set and updateItemState receives the same index
     * so the view can refresh that row.
     */
    public static final void handleContractLoaded(EateryWithdrawPresenter this$0, int eateryId, ContractMerchantModel contractMerchantModel) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List<EateryWithdrawModel> list = this$0.eateries;
        Iterator<EateryWithdrawModel> it = list.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (it.next().getId() == eateryId) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        list.get(index).setPaidLoshipContract(contractMerchantModel.isPaid());
        this$0.view.updateItemState(index, contractMerchantModel.isPaid());
    }

    public static final void handleContractError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * The loop does not stop at the first match, so every entry with this id is flagged. The whole
     * list is then sent to showWithdrawals.
     */
    public final void markSubmitted(int eateryId) {
        int index = 0;
        for (Object item : this.eateries) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            EateryWithdrawModel eateryWithdrawModel = (EateryWithdrawModel) item;
            if (eateryId == eateryWithdrawModel.getId()) {
                eateryWithdrawModel.setSubmited(true);
            }
            index = nextIndex;
        }
        this.view.showWithdrawals(this.eateries);
    }
}
