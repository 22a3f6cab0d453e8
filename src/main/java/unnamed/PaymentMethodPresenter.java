/*
 * Drives a payment-method picker: it fetches fee methods for one of four flows (advertisement,
 * shipping, contract or plain wallets), marks which entry is selected, and splits the result into
 * the general list, merchant-wallet entries and merchant-debt entries for the view. Each fetch
 * maps the fetched list, then a loaded handler stores it in allMethods, calls registerAdapters and
 * filters it through showMethods. Selection state lives both in selectedMethod and in each item's
 * selected flag, and the selection methods keep the two in step. Merchant-debt methods need an
 * invoice: ensureInvoice checks a stored status and selectedInvoice, loading invoices
 * asynchronously and re-entering showFeeMethodDetails through a callback. setFeeOptions is the
 * entry point that starts a fetch, reads the session's current method, loads the invoice and
 * subscribes to bus events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.models.invoice.InvoiceStatus;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.ship.model.ShipServiceModel;
import io.reactivex.Observable;

public final class PaymentMethodPresenter extends BasePresenter3<PaymentMethodsView> implements PaymentFeeMethodView {

    /**
     * Resolved on the first getApiClient() call through ApiClientFactory, then reused for each
     * later fetch by this presenter.
     */
    public final Lazy<PaymentUseCase> apiClientLazy = LazyKt.lazy(ApiClientFactory.INSTANCE);
    /**
     * Resolved on the first getSession() call; the session holds the chosen fee method and
     * supplies the invoice list.
     */
    public final Lazy<OrderUseCase> sessionLazy = LazyKt.lazy(OrderRepositoryFactory.INSTANCE);

    /**
     * General methods on screen; each loaded handler replaces it, and showMethods then narrows it
     * to the supported payment names.
     */
    public List<PaymentFeeMethod> allMethods = new ArrayList<>();
    /**
     * Entries named MERCHANTWALLET, appended by collectMerchantWalletMethods and not cleared
     * anywhere in this class.
     */
    public List<PaymentFeeMethod> merchantWalletMethods = new ArrayList<>();
    /**
     * Entries named MERCHANT_DEBT; filled only from the wallets flow, and onInvoiceEvent picks its
     * first element.
     */
    public List<PaymentFeeMethod> merchantDebtMethods = new ArrayList<>();

    /**
     * Current choice; compared by id against each freshly fetched list when its items are marked.
     */
    public PaymentFeeMethod selectedMethod;
    /**
     * Passed to the view with each redraw of the general list; the plain wallets branch of
     * setFeeOptions leaves it unchanged.
     */
    public boolean isAdvertisement;
    /**
     * First invoice flagged selected from the last invoice load, or null; a merchant-debt method
     * cannot proceed while it is null.
     */
    public InvoiceModel selectedInvoice;

    public PaymentMethodPresenter(PaymentMethodsView view) {
        super(view);
    }

    public final PaymentUseCase getApiClient() {
        return apiClientLazy.getValue();
    }

    public final OrderUseCase getSession() {
        return sessionLazy.getValue();
    }

    /**
     * Fetches the wallet list for the stored eatery; the mapping step marks the prior selection or
     * falls back to COD before the result reaches onWalletsLoaded. The header id and the constant
     * argument go to the use case as given.
     */
    public void fetchWallets() {
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        final String path = "https://api.shop.example/v4/users/me/eateries/" + eateryId + "/wallets";
        final Observable source = this.getApiClient()
                .getEateryFeeMethods(eateryId, ShipServiceModel.Losupply.getHeaderId(), 11, path)
                .map(list -> markSelectedOrDefaultList(this, (List<PaymentFeeMethod>) list));

        // The subscription is kept by addDisposable; a failure goes to onWalletsError instead of
        // onWalletsLoaded.
        addDisposable(source.compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        res -> onWalletsLoaded(this, (List) res),
                        error -> onWalletsError(this, (Throwable) error)));
    }

    /**
     * Fetches advertisement payment fees together with the eatery's wallets, passing the list
     * through ListRefresher before onAdvertisementFeesLoaded; both paths are built from the same
     * eatery id.
     */
    public void fetchAdvertisementFees() {
        final int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        final String path = "https://api.shop.example/v4/eateries/" + eateryId + "/advertisements/payment-fees";
        final String wallets = "https://api.shop.example/v4/users/me/eateries/" + eateryId + "/wallets";
        final Observable source = this.getApiClient().getAdvertisedFeeMethodsWithWallets(wallets, path)
                .map(new ListRefresher(this));

        addDisposable(source.compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        res -> onAdvertisementFeesLoaded(this, (List) res),
                        error -> onAdvertisementFeesError(this, (Throwable) error)
                )
        );
    }

    /**
     * Contract flow: uses the alternate combined call and re-marks items against selectedMethod
     * with no COD fallback, so nothing may be selected afterwards.
     */
    public final void fetchContractFees() {
        final int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        final String path = "https://api.shop.example/v4/eateries/" + eateryId + "/contract/payment-fees";
        final String wallets = "https://api.shop.example/v4/users/me/eateries/" + eateryId + "/wallets";

        final Observable source = this.getApiClient().getAdvertisedFeeMethodsWithWalletsAlt(wallets, path)
                .map(list -> markSelectedForAdvertisementsList(this, (List<PaymentFeeMethod>) list));

        addDisposable(source.compose(SchedulerProvider.applySchedulers()).subscribe(
                res -> onContractFeesLoaded(this, (List) res),
                error -> onContractFeesError(this, (Throwable) error)
        ));
    }

    /**
     * Shipping flow: the id used is the eatery id, and the combined fee-and-wallet call feeds
     * markSelectedForShippingList, which flags only the item matching selectedMethod.
     */
    public final void fetchShippingFees() {
        final int shippingId = LoshipPreferences.requireInstance().getEatery().getId();
        final String path = "https://api.shop.example/v4/eateries/" + shippingId + "/shipping-fee-packages/payment-fees";
        final String wallets = "https://api.shop.example/v4/users/me/eateries/" + shippingId + "/wallets";

        final Observable source = this.getApiClient().getAdvertisedFeeMethodsWithWallets(wallets, path)
                .map(list -> markSelectedForShippingList(this, (List<PaymentFeeMethod>) list));

        addDisposable(source.compose(SchedulerProvider.applySchedulers()).subscribe(
                res -> onShippingFeesLoaded(this, (List) res),
                error -> onShippingFeesError(this, (Throwable) error)
        ));
    }

    @Override
    public void showFeeMethod(PaymentFeeMethod paymentMethod) {
        if (this.selectedInvoice == null) {
            loadInvoice(new CheckInvoiceCallback(paymentMethod));
        } else {
            LoshipPreferences.requireInstance().saveLastInvoiceStatus(InvoiceStatus.ENABLE);
            // onInvoiceEvent in this class reacts to this key by storing the invoice and showing
            // the first merchant-debt method, if the bus delivers the event to that subscription.
            EventBus.getInstance().post(new ValueEvent<InvoiceModel>("TURN_ON_INVOICE", this.selectedInvoice));
            showFeeMethodDetails(paymentMethod);
        }
    }

    @Override
    public void showFeeMethodDetails(PaymentFeeMethod feeMethod) {
        PaymentFeeMethod paymentFeeMethod = feeMethod;
        if (paymentFeeMethod == null) {
            return;
        }
        if (paymentFeeMethod.getMethod() == PaymentMethodName.MERCHANT_DEBT && !this.ensureInvoice(paymentFeeMethod)) {
            return;
        }
        this.selectedMethod = paymentFeeMethod;
        // Example: choosing id 7 flags the general item with id 7 and clears each other general
        // item.
        java.lang.Iterable<PaymentFeeMethod> allIterable = allMethods;
        Collection<Unit> allResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allIterable, 10));

        for (PaymentFeeMethod method : allIterable) {
            boolean selected = feeMethod.getId() == method.getId();
            method.setSelected(selected);
            allResults.add(Unit.INSTANCE);
        }
        ((PaymentMethodsView) this.view).addMethodItems(this.allMethods, this.isAdvertisement);
        // Wallet entries are all deselected, since a general or debt choice replaces any wallet
        // choice.
        java.lang.Iterable<? extends PaymentFeeMethod> walletIterable = this.merchantWalletMethods;
        Collection<Unit> walletResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(walletIterable, 10));

        for (PaymentFeeMethod method : walletIterable) {
            method.setSelected(false);
            walletResults.add(Unit.INSTANCE);
        }

        Iterable<PaymentFeeMethod> debtIterable = this.merchantDebtMethods;
        Collection<Unit> debtResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(debtIterable, 10));

        for (PaymentFeeMethod method : debtIterable) {
            method.setSelected((feeMethod.getId() == method.getId()));
            debtResults.add(Unit.INSTANCE);
        }
        ((PaymentMethodsView) this.view).showDebtItems(this.merchantWalletMethods);
        ((PaymentMethodsView) this.view).showDebtMethods(this.merchantDebtMethods);
        ((PaymentMethodsView) this.view).enableContinueButton();
    }

    @Override
    public void setFeeOptions(boolean isAdvertisement, boolean isShipping, boolean isContract) {
        if (isAdvertisement) {
            this.isAdvertisement = true;
            this.fetchAdvertisementFees();
        } else {
            if (isShipping) {
                this.isAdvertisement = false;
                this.fetchShippingFees();
            } else {
                if (isContract) {
                    this.isAdvertisement = false;
                    this.fetchContractFees();
                } else {
                    this.fetchWallets();
                }
            }
        }

        // The fetch above is asynchronous; its marking step reads selectedMethod when the list is
        // mapped, so a response arriving after this line is compared against the session's value.
        this.selectedMethod = this.getSession().getPaymentFeeMethod();
        loadInvoice(new SaveInvoiceCallback());
        // Each call registers another subscription through addDisposable.
        subscribeInvoiceEvents();
    }

    @Override
    public void selectFeeMethod(PaymentFeeMethod feeMethod) {

        this.selectedMethod = feeMethod;
        java.lang.Iterable<PaymentFeeMethod> allIterable = this.allMethods;
        Collection<Unit> allResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allIterable, 10));

        for (PaymentFeeMethod method : allIterable) {
            method.setSelected(false);
            allResults.add(Unit.INSTANCE);
        }

        Iterable<PaymentFeeMethod> debtIterable = this.merchantDebtMethods;
        Collection<Unit> debtResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(debtIterable, 10));

        for (PaymentFeeMethod method : debtIterable) {
            method.setSelected(false);
            debtResults.add(Unit.INSTANCE);
        }

        ((PaymentMethodsView) this.view).showDebtMethods(this.merchantDebtMethods);

        ((PaymentMethodsView) this.view).addMethodItems(this.allMethods, this.isAdvertisement);

        Iterable<PaymentFeeMethod> walletIterable = this.merchantWalletMethods;
        Collection<Unit> walletResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(walletIterable, 10));

        for (PaymentFeeMethod method : walletIterable) {
            // Only this loop reads feeMethod, so the null check is needed here alone.
            method.setSelected(feeMethod != null && feeMethod.getId() == method.getId());
            walletResults.add(Unit.INSTANCE);
        }

        ((PaymentMethodsView) this.view).showDebtItems(this.merchantWalletMethods);
        ((PaymentMethodsView) this.view).enableContinueButton();
    }

    /**
     * Keeps only methods whose name is one of the seven listed cases. Example: [COD,
     * MERCHANTWALLET, CC] becomes [COD, CC]; wallet and debt entries reach the view through their
     * own lists instead.
     */
    public final void showMethods(List<? extends PaymentFeeMethod> methods, boolean isAdvertisement) {
        List<PaymentFeeMethod> supported = new ArrayList<>();

        for (PaymentFeeMethod method : methods) {
            PaymentMethodName name = method.getMethod();
            // Items without a name are skipped, because switching on a null enum would throw a
            // NullPointerException.
            if (name == null) {
                continue;
            }
            switch (name) {
                case CC:
                case COD:
                case MOMOPAY:
                case EPAYCC:
                case ZALOPAYAPP:
                case FULLPAYMENT:
                case EPAYFULLPAYMENT:
                    supported.add(method);
                    break;
                default:
                    break;
            }
        }

        // The filtered list replaces allMethods, so later selection loops see only supported
        // entries.
        this.allMethods = supported;
        ((PaymentMethodsView) this.view).showPaymentMethods(supported, isAdvertisement);
    }

    @Override
    public void showEmptyState() {
        PaymentFeeMethod current = this.selectedMethod;
        if (current != null) {
            if (current.getMethod() == PaymentMethodName.MERCHANT_DEBT && !this.ensureInvoice(current)) {
                return;
            }

            // setFeeOptions later reads this value back as the starting selection.
            this.getSession().setPaymentFeeMethod(this.selectedMethod);

            EventBus.getInstance().post(new Event("CHANGE_METHOD"));

            // Full-payment methods whose payment model requires a bank go to a name-based
            // follow-up; all others are confirmed with the method itself.
            if (this.isBankRequiredMethod()) {
                ((PaymentMethodsView) this.view).onPaymentMethodNameSelected(current.getMethod());
            } else {
                ((PaymentMethodsView) this.view).onPaymentFeeConfirmed(current);
            }
        }
    }

    /**
     * Appends each MERCHANTWALLET item and calls addDebtItems with the whole accumulated list once
     * per match, so two matches mean two view calls. Nothing is cleared first, so a second load
     * adds its entries to those already held.
     */
    public final void collectMerchantWalletMethods(List<? extends PaymentFeeMethod> methods) {
        java.lang.Iterable<? extends PaymentFeeMethod> iterable = methods;

        for (PaymentFeeMethod element : iterable) {
            if (element.getMethod() == PaymentMethodName.MERCHANTWALLET) {
                this.merchantWalletMethods.add(element);
                ((PaymentMethodsView) this.view).addDebtItems(this.merchantWalletMethods);
            }
        }

    }

    /**
     * Same pattern for MERCHANT_DEBT items, reported through addPaymentFeeItems; in this class
     * only onWalletsLoaded calls it.
     */
    public final void collectMerchantDebtMethods(List<? extends PaymentFeeMethod> methods) {
        Iterable<? extends PaymentFeeMethod> ms = methods;
        for (PaymentFeeMethod element : ms) {
            if (element.getMethod() == PaymentMethodName.MERCHANT_DEBT) {
                this.merchantDebtMethods.add(element);
                ((PaymentMethodsView) this.view).addPaymentFeeItems(this.merchantDebtMethods);
            }
        }
    }

    // Refreshes the view when the current selection is among the given methods.
    public final void refreshIfNoneSelected(List<? extends PaymentFeeMethod> methods) {
        // Example: a selection with id 5 and methods with ids 3 and 5 enable the continue button;
        // a null selection or no match leaves the view as it is.
        boolean result = false;
        for (PaymentFeeMethod method : methods) {
            PaymentFeeMethod current = this.selectedMethod;
            Integer currentId = current == null ? null : current.getId();
            // currentId is unboxed for the comparison only after the null check, so a null
            // selection cannot throw here.
            if (currentId != null && currentId == method.getId()) {
                result = true;
                break;
            }
        }

        if (result) {
            ((PaymentMethodsView) this.view).enableContinueButton();
        }
    }

    /**
     * Returns true only when the stored invoice status is not DISABLE and an invoice is cached.
     * Otherwise it shows the turn-on dialog, or starts a load whose EnsureInvoiceCallback reopens
     * showFeeMethodDetails for feeMethod; callers must stop on false.
     */
    public final boolean ensureInvoice(PaymentFeeMethod feeMethod) {
        if (LoshipPreferences.requireInstance().getLastInvoiceStatus() == InvoiceStatus.DISABLE) {
            ((PaymentMethodsView) this.view).showTurnOnInvoiceDialog(feeMethod);
            return false;
        }
        if (this.selectedInvoice == null) {
            this.loadInvoice(new EnsureInvoiceCallback(feeMethod));
            return false;
        }
        return true;
    }

    /**
     * Fetches the invoices and hands the first selected one, or null, to onValidateInvoice; on
     * error the callback also gets null.
     */
    public final void loadInvoice(Function1<? super InvoiceModel, Unit> onValidateInvoice) {
        final Observable source = this.getSession().getMyInvoices2();
        addDisposable(source.compose(SchedulerProvider.applySchedulers()).subscribe(
                result -> onInvoicesLoaded(this, onValidateInvoice, (List) result),
                error -> onInvoiceLoadError(onValidateInvoice, (Throwable) error)
        ));
    }

    /**
     * Listens to the shared event stream; onInvoiceEvent acts on TURN_ON_INVOICE, and stream
     * errors go to ignoreError.
     */
    public final void subscribeInvoiceEvents() {
        final Observable source = EventBus.getEvents();
        addDisposable(source.compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        event -> onInvoiceEvent(this, (Event) event),
                        error -> ignoreError((Throwable) error)
                )
        );
    }

    /**
     * True only for FULLPAYMENT or EPAYFULLPAYMENT whose payment model reports bank required as
     * TRUE; a missing selection, model or flag yields false.
     */
    public final boolean isBankRequiredMethod() {
        PaymentFeeMethod current = this.selectedMethod;
        Boolean bankRequired = null;
        if ((current == null ? null : current.getMethod()) != PaymentMethodName.EPAYFULLPAYMENT) {
            PaymentFeeMethod again = this.selectedMethod;
            if ((again == null ? null : again.getMethod()) != PaymentMethodName.FULLPAYMENT) {
                return false;
            }
        }

        PaymentFeeMethod method = this.selectedMethod;
        if (method != null) {
            PaymentMethodModel paymentMethod = method.getPaymentMethod();
            if (paymentMethod != null) {
                bankRequired = paymentMethod.isBankRequired();
            }
        }
        // areEqual treats a null Boolean as not TRUE instead of failing on unboxing.
        return Intrinsics.areEqual(bankRequired, Boolean.TRUE);
    }

    /**
     * Linear search for the first invoice with isSelected; an empty list or no flagged invoice
     * yields null, which overwrites any cached invoice before the callback runs.
     */
    public static final void onInvoicesLoaded(PaymentMethodPresenter presenter, Function1 onValidateInvoice, List invoices) {
        Iterator iterator = invoices.iterator();

        Object invoice;
        search: {
            do {
                if (!iterator.hasNext()) {
                    invoice = null;
                    break search;
                }

                invoice = iterator.next();
            } while (!((InvoiceModel) invoice).isSelected());

        }

        presenter.selectedInvoice = (InvoiceModel) invoice;
        onValidateInvoice.invoke(presenter.selectedInvoice);
    }

    /**
     * selectedInvoice is not touched here, but SaveInvoiceCallback still stores the null it
     * receives, so an error during setFeeOptions clears the cached invoice.
     */
    public static final void onInvoiceLoadError(Function1 onValidateInvoice, Throwable it) {
        it.printStackTrace();
        onValidateInvoice.invoke(null);
    }

    /**
     * Flags the item matching selectedMethod's id unless it is non-available, then falls back to
     * COD when nothing ended up flagged. Example: selection id 5 and items [id 5 non-available, id
     * 7 COD] leave id 7 selected and id 5 not.
     */
    public static final List markSelectedOrDefault(PaymentMethodPresenter presenter, List<PaymentFeeMethod> methods) {
        java.lang.Iterable<PaymentFeeMethod> iterable = methods;
        Collection<kotlin.Unit> results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (final PaymentFeeMethod m : iterable) {
            // Read per item, so a null selection unflags each item before the fallback.
            final Integer current = presenter.selectedMethod == null ? (Integer) null : Integer.valueOf(presenter.selectedMethod.getId());
            m.setSelected(current != null && current == (m.getId()) && !m.isNonAvailable());
            results.add(kotlin.Unit.INSTANCE);
        }

        boolean noneSelected = true;
        for (PaymentFeeMethod method : methods) {
            if (method.isSelected()) {
                noneSelected = false;
                break;
            }
        }

        if (noneSelected) {
            java.lang.Iterable<PaymentFeeMethod> all = methods;

            // Every COD item is flagged in the fallback, and a list without COD ends with nothing
            // selected.
            for (PaymentFeeMethod element : all) {
                element.setSelected((element.getMethod() == PaymentMethodName.COD));
            }
        }

        return methods;
    }

    /**
     * Map-step adapter; the list is changed in place and the same object is returned.
     */
    public static List markSelectedOrDefaultList(PaymentMethodPresenter presenter, List<PaymentFeeMethod> methods) {
        PaymentMethodPresenter.markSelectedOrDefault(presenter, methods);
        return methods;
    }

    /**
     * Copies the result, sets selectedMethod to the first flagged item, prepares adapters, then
     * filters the general list and collects wallet and debt entries. The continue button is
     * enabled only if the selection is found among all returned items.
     */
    public static final void onWalletsLoaded(PaymentMethodPresenter presenter, List res) {
        presenter.allMethods = CollectionsKt.toMutableList(res);
        java.util.Iterator iterator = presenter.allMethods.iterator();

        Object found;
        search: {
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break search;
                }

                found = iterator.next();
            } while (!((PaymentFeeMethod) found).isSelected());

        }

        // This replaces the selection held before the fetch, with null when no item is flagged.
        presenter.selectedMethod = (PaymentFeeMethod) found;
        ((PaymentMethodsView) presenter.view).registerAdapters();
        presenter.showMethods(presenter.allMethods, presenter.isAdvertisement);
        // Collectors get fresh copies of the unfiltered result, because allMethods has just been
        // narrowed by showMethods.
        presenter.collectMerchantWalletMethods(CollectionsKt.toMutableList(res));
        presenter.collectMerchantDebtMethods(CollectionsKt.toMutableList(res));
        presenter.refreshIfNoneSelected(CollectionsKt.toMutableList(res));
    }

    /**
     * The lists keep their earlier content; only a printed trace and the generic error message
     * result.
     */
    public static final void onWalletsError(PaymentMethodPresenter presenter, Throwable error) {
        error.printStackTrace();
        ((PaymentMethodsView) presenter.view).showErrorMessage();
    }

    /**
     * Flags only the item whose id equals selectedMethod's id, with no non-available check and no
     * fallback; a null selection clears each flag.
     */
    public static final List markSelectedByCurrent(PaymentMethodPresenter presenter, List<PaymentFeeMethod> methods) {
        java.lang.Iterable<PaymentFeeMethod> iterable = methods;
        Collection<kotlin.Unit> results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (final PaymentFeeMethod m : iterable) {
            final Integer current = presenter.selectedMethod == null ? (Integer) null : Integer.valueOf(presenter.selectedMethod.getId());
            m.setSelected(current != null && current == (m.getId()));
            results.add(kotlin.Unit.INSTANCE);
        }
        return methods;
    }

    public static List markSelectedByCurrentList(PaymentMethodPresenter presenter, List<PaymentFeeMethod> methods) {
        PaymentMethodPresenter.markSelectedByCurrent(presenter, methods);
        return methods;
    }

    /**
     * Like the wallets handler but without collecting debt entries or recomputing selectedMethod;
     * the continue check runs on the filtered allMethods, so a selected wallet entry alone does
     * not enable it here.
     */
    public static final void onAdvertisementFeesLoaded(PaymentMethodPresenter presenter, List res) {
        presenter.allMethods = CollectionsKt.toMutableList(res);
        ((PaymentMethodsView) presenter.view).registerAdapters();
        presenter.showMethods(presenter.allMethods, presenter.isAdvertisement);
        presenter.collectMerchantWalletMethods(CollectionsKt.toMutableList(res));
        presenter.refreshIfNoneSelected(presenter.allMethods);
    }

    public static final void onAdvertisementFeesError(PaymentMethodPresenter presenter, Throwable error) {
        error.printStackTrace();
        ((PaymentMethodsView) presenter.view).showErrorMessage();
    }

    /**
     * Same id-only marking; the contract fetch uses it.
     */
    public static final List markSelectedForAdvertisements(PaymentMethodPresenter presenter, List<PaymentFeeMethod> methods) {

        java.lang.Iterable<PaymentFeeMethod> iterable = methods;
        Collection<kotlin.Unit> results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (final PaymentFeeMethod m : iterable) {
            final Integer current = presenter.selectedMethod == null ? (Integer) null : Integer.valueOf(presenter.selectedMethod.getId());
            m.setSelected(current != null && current == (m.getId()));
            results.add(kotlin.Unit.INSTANCE);
        }

        return methods;
    }

    public static List markSelectedForAdvertisementsList(PaymentMethodPresenter presenter, List<PaymentFeeMethod> methods) {
        PaymentMethodPresenter.markSelectedForAdvertisements(presenter, methods);
        return methods;
    }

    /**
     * Contract handler: the continue check uses the full result, so a wallet selection can enable
     * it, and debt entries are not collected.
     */
    public static final void onContractFeesLoaded(PaymentMethodPresenter presenter, List res) {
        presenter.allMethods = CollectionsKt.toMutableList(res);
        ((PaymentMethodsView) presenter.view).registerAdapters();
        presenter.showMethods(presenter.allMethods, presenter.isAdvertisement);
        presenter.collectMerchantWalletMethods(CollectionsKt.toMutableList(res));
        presenter.refreshIfNoneSelected(CollectionsKt.toMutableList(res));
    }

    public static final void onContractFeesError(PaymentMethodPresenter presenter, Throwable error) {
        error.printStackTrace();
        ((PaymentMethodsView) presenter.view).showErrorMessage();
    }

    public static final void onShippingFeesError(PaymentMethodPresenter presenter, Throwable error) {
        error.printStackTrace();
        ((PaymentMethodsView) presenter.view).showErrorMessage();
    }

    /**
     * Id-only marking for the shipping flow; for example, a selection with id 9 flags the id-9
     * item and clears the rest.
     */
    public static final List markSelectedForShipping(PaymentMethodPresenter presenter, List<PaymentFeeMethod> methods) {

        java.lang.Iterable<PaymentFeeMethod> iterable = methods;
        Collection<kotlin.Unit> results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (final PaymentFeeMethod m : iterable) {
            final Integer current = presenter.selectedMethod == null ? (Integer) null : Integer.valueOf(presenter.selectedMethod.getId());
            m.setSelected(current != null && current == (m.getId()));
            results.add(kotlin.Unit.INSTANCE);
        }

        return methods;
    }

    public static List markSelectedForShippingList(PaymentMethodPresenter presenter, List<PaymentFeeMethod> methods) {
        PaymentMethodPresenter.markSelectedForShipping(presenter, methods);
        return methods;
    }

    /**
     * Shipping handler, with the same steps as the contract one, including the continue check on
     * the full result.
     */
    public static final void onShippingFeesLoaded(PaymentMethodPresenter presenter, List res) {

        presenter.allMethods = CollectionsKt.toMutableList(res);
        ((PaymentMethodsView) presenter.view).registerAdapters();
        presenter.showMethods(presenter.allMethods, presenter.isAdvertisement);
        presenter.collectMerchantWalletMethods(CollectionsKt.toMutableList(res));
        presenter.refreshIfNoneSelected(CollectionsKt.toMutableList(res));

    }

    /**
     * Reacts only to TURN_ON_INVOICE: a ValueEvent supplies the new invoice, while a plain event
     * keeps the cached one. It then shows the first merchant-debt method, which passes through
     * ensureInvoice again; with an empty debt list nothing else happens.
     */
    public static final void onInvoiceEvent(PaymentMethodPresenter presenter, Event e) {
        if (Intrinsics.areEqual(e.getKey(), "TURN_ON_INVOICE")) {
            if (e instanceof ValueEvent) {
                presenter.selectedInvoice = (InvoiceModel) ((ValueEvent) e).getValue();
            }

            PaymentFeeMethod first = CollectionsKt.firstOrNull(presenter.merchantDebtMethods);
            if (first != null) {
                presenter.showFeeMethodDetails(first);
            }
        }

    }

    // Errors from the event stream are ignored.
    public static final void ignoreError(Throwable error) {
    }

    /**
     * Continuation for showFeeMethod: a null invoice shows the invalid-invoice dialog, otherwise
     * the chosen method's details are shown.
     */
    private final class CheckInvoiceCallback extends Lambda<Unit> implements Function1<InvoiceModel, Unit> {
        final PaymentFeeMethod paymentMethod;


        CheckInvoiceCallback(PaymentFeeMethod paymentMethod) {
            super(1);
            this.paymentMethod = paymentMethod;
        }

        /**
         * Kotlin function entry point; delegates to handle and returns Unit.
         */
        @Override
        public Unit invoke(InvoiceModel p1) {
            this.handle(p1);
            return Unit.INSTANCE;
        }

        public void handle(InvoiceModel p1) {
            if (p1 == null) {
                ((PaymentMethodsView) PaymentMethodPresenter.this.view).showInvalidInvoiceDialog();
            } else {
                PaymentMethodPresenter.this.showFeeMethodDetails(this.paymentMethod);
            }

        }
    }

    /**
     * Continuation for ensureInvoice with the same behaviour; onInvoicesLoaded has already cached
     * a non-null invoice, so on re-entry the debt check passes unless the stored status is
     * DISABLE.
     */
    private final class EnsureInvoiceCallback extends Lambda<Unit> implements Function1<InvoiceModel, Unit> {
        final PaymentFeeMethod feeMethod;

        EnsureInvoiceCallback(PaymentFeeMethod feeMethod) {
            super(1);
            this.feeMethod = feeMethod;
        }

        @Override
        public Unit invoke(InvoiceModel p1) {
            this.handle(p1);
            return Unit.INSTANCE;
        }

        public void handle(InvoiceModel p1) {
            if (p1 == null) {
                ((PaymentMethodsView) PaymentMethodPresenter.this.view).showInvalidInvoiceDialog();
            } else {
                PaymentMethodPresenter.this.showFeeMethodDetails(this.feeMethod);
            }

        }
    }

    /**
     * Used by setFeeOptions; it only caches what it receives, including null, and shows nothing.
     */
    private final class SaveInvoiceCallback extends Lambda<Unit> implements Function1<InvoiceModel, Unit> {

        SaveInvoiceCallback() {
            super(1);
        }

        @Override
        public Unit invoke(InvoiceModel p1) {
            this.handle(p1);
            return Unit.INSTANCE;
        }

        public void handle(InvoiceModel p1) {
            PaymentMethodPresenter.this.selectedInvoice = p1;
        }
    }
}
