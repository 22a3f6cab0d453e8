/*
 * Drives an invoice picker: it loads the merchant's invoices, tracks which one is selected, stores
 * the selection in preferences on confirm and deletes invoices on request. Each network call shows
 * loading, runs through SchedulerProvider's schedulers and is registered with addDisposable. Its
 * static callback then updates the view and the cached list. The list reloads after a delete and
 * whenever the event bus carries TURN_ON_INVOICE or SELECTED_INVOICE_SUCCESS, so confirming also
 * triggers a reload while subscribed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.models.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.Observable;

public final class InvoicePresenter2 extends BasePresenter3<InvoiceView> implements InvoicePresenter {
    /**
     * Both services come from Kotlin lazy delegates, so OrderUseCase and LoshipPreferences are
     * fetched on the first getValue, not at construction.
     */
    public final Lazy merchantServiceLazy$delegate;
    public final Lazy preferencesLazy$delegate;
    /**
     * Cached copy of the last loaded list; selection flags live on its items, and the whole list
     * is replaced on each successful load.
     */
    public List<InvoiceModel> invoices;

    @Override
    public void refresh() {
        loadInvoices();
    }

    public InvoicePresenter2(InvoiceView view) {
        super(view);
        this.merchantServiceLazy$delegate = LazyKt.lazy(OrderRepositoryFactory.INSTANCE);
        this.preferencesLazy$delegate = LazyKt.lazy(LoshipPreferencesFactory.INSTANCE);
        this.invoices = new ArrayList<>();
    }

    @Override
    public void subscribeToEvents() {
        // Events are routed to onEventReceived, which reacts to only two keys.
        addDisposable(EventBus.getInstance().subscribe(event -> onEventReceived(this, event)));
    }

    public final void loadInvoices() {
        InvoiceView invoiceView = this.view;
        // The view can be null, so every view call in this class is guarded.
        if (invoiceView != null) {
            invoiceView.showLoading();
        }
        // The raw Observable is cast per emission: success values to List, failures to Throwable.
        Observable myInvoices = getMerchantService().getMyInvoices2();
        addDisposable(myInvoices.compose(SchedulerProvider.applySchedulers()).subscribe(
                list -> onInvoicesLoaded(this, (List) list),
                error -> onInvoicesLoadError(this, (Throwable) error)));
    }

    public final OrderUseCase getMerchantService() {
        return (OrderUseCase) this.merchantServiceLazy$delegate.getValue();
    }

    public final LoshipPreferences getPreferences() {
        Object value = this.preferencesLazy$delegate.getValue();
        // Throws a null-check exception if the preferences initializer returned null.
        Intrinsics.checkNotNullExpressionValue(value, "<get-loshipPreferences>(...)");
        return (LoshipPreferences) value;
    }

    @Override
    public void onInvoiceSelected(int invoice_id) {
        // Single selection: with ids 3, 5 and 7 and invoice_id 5, only 5 ends up selected and the
        // others are cleared; an unknown id clears them all.
        for (InvoiceModel invoice : this.invoices) {
            invoice.setSelected(invoice.getId() == invoice_id);
        }
        InvoiceView invoiceView = this.view;
        if (invoiceView != null) {
            invoiceView.showInvoices(this.invoices);
        }
    }

    /**
     * Saves every selected invoice in list order; after onInvoiceSelected at most one is selected.
     */
    public final void persistSelectedInvoices() {
        for (InvoiceModel invoice : this.invoices) {
            if (invoice.isSelected()) {
                getPreferences().saveInvoiceInfo(invoice);
            }
        }
    }

    @Override
    public void onConfirm() {
        // Saving comes before the event is posted, so the stored info is already updated when
        // SELECTED_INVOICE_SUCCESS goes out.
        persistSelectedInvoices();
        EventBus.getInstance().post(new Event("SELECTED_INVOICE_SUCCESS"));
        InvoiceView invoiceView = this.view;
        if (invoiceView != null) {
            invoiceView.finish();
        }
    }

    @Override
    public void deleteInvoice(int invoice_id) {
        InvoiceView invoiceView = this.view;
        if (invoiceView != null) {
            invoiceView.showLoading();
        }
        Observable deleteInvoice = getMerchantService().deleteInvoice(invoice_id);
        addDisposable(deleteInvoice.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> onInvoiceDeleted(this, (BaseResponse) response),
                error -> onInvoiceDeleteError(this, (Throwable) error)));
    }

    public static final void onEventReceived(InvoicePresenter2 this$0, Event event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(event, "event");
        String key = event.getKey();
        // Any other key is ignored.
        if (Intrinsics.areEqual(key, "TURN_ON_INVOICE") ? true : Intrinsics.areEqual(key, "SELECTED_INVOICE_SUCCESS")) {
            this$0.loadInvoices();
        }
    }

    public static final void onInvoicesLoaded(InvoicePresenter2 this$0, List result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "res");
        InvoiceView invoiceView = this$0.view;
        if (invoiceView != null) {
            invoiceView.hideLoading();
        }
        // The server list replaces the cached one, dropping selection flags set locally before.
        this$0.invoices = result;
        InvoiceView invoiceView2 = this$0.view;
        if (invoiceView2 != null) {
            invoiceView2.appendInvoices(result);
        }
        InvoiceView invoiceView3 = this$0.view;
        if (invoiceView3 != null) {
            invoiceView3.showEmptyState();
        }
        InvoiceView invoiceView4 = this$0.view;
        if (invoiceView4 != null) {
            invoiceView4.showLoadError();
        }
        // The double negation means isEmpty: an empty result clears the stored invoice info and
        // posts REMOVE_ALL.
        if (!(!this$0.invoices.isEmpty())) {
            this$0.invoices.clear();
            this$0.getPreferences().clearInvoiceInfo();
            EventBus.getInstance().post(new Event("REMOVE_ALL"));
        }
    }

    public static final void onInvoicesLoadError(InvoicePresenter2 this$0, Throwable err) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(err, "err");
        // On failure the cache and the stored invoice info are both cleared, so no stale selection
        // survives a failed load.
        err.printStackTrace();
        this$0.invoices.clear();
        this$0.getPreferences().clearInvoiceInfo();
        InvoiceView invoiceView = this$0.view;
        if (invoiceView != null) {
            invoiceView.showNetworkError();
        }
        InvoiceView invoiceView2 = this$0.view;
        if (invoiceView2 != null) {
            invoiceView2.hideProgress();
        }
        InvoiceView invoiceView3 = this$0.view;
        if (invoiceView3 != null) {
            invoiceView3.hideLoading();
        }
    }

    public static final void onInvoiceDeleted(InvoicePresenter2 this$0, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InvoiceView invoiceView = this$0.view;
        if (invoiceView != null) {
            invoiceView.hideLoading();
        }
        // Reloads so the list reflects the deletion; the reload shows its own loading state.
        this$0.loadInvoices();
    }

    public static final void onInvoiceDeleteError(InvoicePresenter2 this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A failed delete only hides loading; the cached list is kept.
        InvoiceView invoiceView = this$0.view;
        if (invoiceView != null) {
            invoiceView.hideLoading();
        }
    }
}
