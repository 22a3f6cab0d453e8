/*
 * Drives a checkout screen where an invoice (VAT) is switched on or off and a different order
 * recipient may be entered. start takes the cart from CheckoutCache and subscribes to bus events.
 * loadConfig then fetches the config; when VAT is enabled, onConfigLoaded stores the percentage
 * and loadInvoices fetches the user's invoices, whose handler picks one and calls applyInvoice.
 * Each change is written into the cart and pushed back through updateCart. start or refreshCart
 * must run before anything else, since most methods dereference cart.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import lozi.loship_merchant.models.ConfirmedCheckModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.models.invoice.InvoiceStatus;
import lozi.loship_merchant.models.losupply.LosupplyConfig;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.Observable;

public final class CartInvoicePresenter extends BasePresenter3<AddressViewHelper> implements CartInvoiceContract {
    public final OrderUseCase repository;
    /**
     * Resolved on first getValue through DataManagerProvider, which yields the CheckoutCache
     * singleton; profileManagerLazy works the same way for LoshipPreferences.
     */
    public final Lazy dataManagerLazy;
    public final Lazy profileManagerLazy;
    /**
     * Set from the config's second component only when VAT is enabled, then passed to the cart and
     * the invoice toggle; otherwise it keeps its earlier value, 0 at first.
     */
    public int invoiceValue;
    /**
     * Can be true while selectedInvoice is null, a state that confirm rejects with a dialog.
     */
    public boolean invoiceSelected;
    public boolean recipientChanged;
    /**
     * In cart mode onInvoicesLoaded takes the choice from the cart's own flag; otherwise it uses
     * the last saved invoice status.
     */
    public boolean isCartMode;
    public CartModel cart;
    public InvoiceModel selectedInvoice;
    /**
     * Both start as empty strings; the update methods only ever overwrite them with non-empty
     * text.
     */
    public String recipientName;
    public String recipientPhone;


    public final CheckoutCache getDataManager() {
        return (CheckoutCache) dataManagerLazy.getValue();
    }

    public final LoshipPreferences getProfileManager() {
        return (LoshipPreferences) profileManagerLazy.getValue();
    }


    /**
     * The dialog shown here is dismissed by both onConfigLoaded and onConfigError, so success and
     * failure both clear it.
     */
    public final void loadConfig() {
        AddressViewHelper currentView = this.view;

        if (currentView != null) {
            currentView.showLoadingDialog();
        }

        Observable<LosupplyConfig> obs = this.repository.getLosupplyConfig2();
        CartInvoicePresenter presenter = this;
        this.addDisposable(
                obs.compose(SchedulerProvider.applySchedulers())
                        .subscribe(config -> onConfigLoaded(presenter, config), (Throwable it) -> {onConfigError(presenter, it);})
        );

    }

    public final void  loadInvoices() {
        Observable<List<InvoiceModel>> obs = this.repository.getMyInvoices2();
        CartInvoicePresenter presenter = this;
        this.addDisposable(
                obs.compose(SchedulerProvider.applySchedulers())
                        .subscribe(it -> onInvoicesLoaded(presenter, it), it -> onInvoicesError(presenter, it))
        );

    }

    /**
     * The address's name and phone are copied into the fields only when the flag is set and the
     * phone is not the user's own. The flag is then re-applied, which shows or hides the form and
     * saves the cart.
     */
    public final void initRecipient() {
        this.recipientChanged = this.cart.getMerchantAddress().isRecipientChanged();
        String phone;
        if (this.recipientChanged) {
            phone = this.cart.getMerchantAddress().getPhoneNumber();
            if (!this.isOwnPhone(phone)) {
                phone = this.cart.getMerchantAddress().getName();
                this.recipientName =  phone;
                phone = this.cart.getMerchantAddress().getPhoneNumber();
                this.recipientPhone = phone;
            }
        }

        this.view.showRoundTrip(this.recipientChanged);
        this.setRecipientChanged2(this.recipientChanged);

    }


    /**
     * Runs when VAT is off or the config request fails: the invoice toggle is hidden and the view
     * refreshed.
     */
    public final void hideLoading() {
        this.view.hideInvoiceToggle();
        this.view.onDataChanged();

    }

    public final void hideRecipientForm() {
        this.view.hideRelativeContact();

    }

    public final boolean isConfirmedChecked() {
        return  this.getProfileManager().getNeedConfirmedCall().isChecked();

    }

    /**
     * With no profile or an empty profile phone this is always false, so such a user never gets
     * the same-phone error.
     */
    public final boolean isOwnPhone(String phone) {
        ProfileModel model = LoshipPreferences.requireInstance().getProfileModel();
        ProfileInfoModel profile = model == null ? null : model.getProfile();

        String ownPhone = "";
        if (profile != null && profile.phoneNumber != null) {
            ownPhone = profile.phoneNumber;
        }
        if (!(ownPhone.length() == 0)) {
            return CurrencyFormatter.isSamePhone(phone, ownPhone);
        }

        return false;
    }


    /**
     * applyInvoice sets the cart flag again and also clears the invoice ID, saves the status and
     * updates the view.
     */
    @Override
    public void disableInvoice() {
        invoiceSelected = false;
        cart.setInvoice(false);
        applyInvoice(false);
    }

    @Override
    public void enableInvoice() {
        invoiceSelected = true;
        cart.setInvoice(true);
        applyInvoice(true);
    }

    /**
     * Reruns the config and recipient steps on a fresh cart but, unlike start, does not subscribe
     * to events again.
     */
    @Override
    public void refreshCart() {
        cart = getDataManager().getLoshipCart();
        loadConfig();
        initRecipient();
    }

    /**
     * Keeps the field and the address flag in step. It then shows the form with the current name
     * and phone, or hides it, and always saves the cart.
     */
    @Override
    public void setRecipientChanged2(boolean changed) {
        if (changed) {
            this.recipientChanged = true;
            this.cart.getMerchantAddress().setRecipientChanged(true);
            this.showRecipient();
        } else {
            this.recipientChanged = false;
            this.cart.getMerchantAddress().setRecipientChanged(false);
            this.hideRecipientForm();
        }

        this.updateCart();

    }

    @Override
    public void updateRecipientName(String name) {
        // TextUtils.isEmpty already covers null; empty input is ignored, so a cleared field never
        // wipes the stored name.
        if (!(name == null || TextUtils.isEmpty(name))) {
            this.recipientName = name;
            this.cart.getMerchantAddress().setName(name);
            this.updateCart();
        }

    }

    @Override
    public void updateRecipientPhone(String phone) {
        if (!(phone == null || TextUtils.isEmpty(phone))) {
            this.recipientPhone = phone;
            this.cart.getMerchantAddress().setPhoneNumber(phone);
            this.updateCart();
        }

    }

    @Override
    public void updateRecipient(String name, String phone) {
        if (!(name == null || TextUtils.isEmpty(name))) {
            this.recipientName = name;
            this.cart.getMerchantAddress().setName(name);
        }

        if (!(phone == null || TextUtils.isEmpty(phone))) {
            this.recipientPhone = phone;
            this.cart.getMerchantAddress().setPhoneNumber(phone);
        }

        // The contact is redrawn only for a changed recipient, with the raw arguments, even one
        // that was empty and so not saved.
        if (this.recipientChanged) {
            this.view.showContact(name, phone);
        }

        this.updateCart();
    }


    public final void showRecipient() {
        this.view.showRelativeContact(this.recipientName, this.recipientPhone);

    }


    @Override
    public void skipRecipient() {
        this.setRecipientChanged2(false);
        this.view.finishScreen();
    }

    public final void updateCart() {
        CheckoutCache cache = CheckoutCache.getInstance();
        cache.setCart(this.cart);

    }

    /**
     * The cart is invoiced only when enable is true and an invoice is selected; otherwise the
     * invoice is cleared and DISABLE is saved. The view follows enable alone. For example, enable
     * true with no invoice chosen saves DISABLE but still shows the toggle on, with the invoice
     * hidden.
     */
    public final void applyInvoice(boolean enable) {
        if (this.selectedInvoice != null && enable) {
            this.cart.setInvoice(true);
            this.cart.setInvoiceValue(this.invoiceValue);
            CartModel cartModel = this.cart;
            InvoiceModel currentInvoice = this.selectedInvoice;
            cartModel.setInvoiceId( currentInvoice!= null ? Integer.valueOf(currentInvoice.getId()):null);
            LoshipPreferences.requireInstance().saveLastInvoiceStatus(InvoiceStatus.ENABLE);
        } else {
            this.cart.setInvoice(false);
            this.cart.setInvoiceId(null);
            LoshipPreferences.requireInstance().saveLastInvoiceStatus(InvoiceStatus.DISABLE);
        }

        this.updateCart();
        if (enable) {
            boolean hasInvoice = this.selectedInvoice != null;
            this.view.showInvoiceToggle(true, this.invoiceValue, hasInvoice);
            if (hasInvoice) {
                this.view.showInvoice(this.selectedInvoice);
                this.view.onActionResult(this.invoiceValue);
            } else {
                this.view.hideInvoice();
                this.view.onDataChanged();
            }
        } else {
            this.view.showInvoiceToggle(false, this.invoiceValue, this.selectedInvoice != null);
            this.view.hideInvoice();
            this.view.onDataChanged();
        }

    }

    public void notifyUtilitiesUpdate() {
        EventBus.getInstance().post(new Event("UTILITIES_UPDATE"));
    }

    /**
     * Only the first failing check is shown. The order is: invoice on with none chosen; then, for
     * a changed recipient, an empty phone or name or an invalid phone; then a phone matching the
     * user's own.
     */
    @Override
    public void confirm() {
        if (this.invoiceSelected && this.selectedInvoice == null) {
            this.view.showDialogInvoiceNotHaveInfo();
        } else if (this.recipientChanged && ((this.recipientPhone.length() == 0)||(this.recipientName.length() == 0)||(!CurrencyFormatter.isValidPhone(this.recipientPhone)))) {
            this.view.showPlaceOrderErrorByNotHaveRelativePhone();
        } else if (this.recipientChanged && this.isOwnPhone(this.recipientPhone)) {
            this.view.showPlaceOrderErrorBySameRelativePhone(this.recipientPhone);
        } else {
            this.updateCart();
            this.notifyUtilitiesUpdate();
            this.view.finishScreen();
        }

    }

    @Override
    public void start(boolean cartMode) {
        // With no cart cached the screen closes and nothing else, including event subscription,
        // runs.
        if (this.getDataManager().getLoshipCart() == null) {
            this.view.finishScreen();
        } else {
            this.isCartMode = cartMode;
            CartModel loshipCart = this.getDataManager().getLoshipCart();
            this.cart = loshipCart;
            this.subscribeEvents();
            this.loadConfig();
            this.initRecipient();
            PaymentFeeMethod feeMethod = this.getProfileManager().getPaymentFeeMethod();
            // A null fee method compares as null, which is not COD, so the confirmed-call toggle
            // is shown then too.
            if (((feeMethod == null) ? null : feeMethod.getMethod() )!= PaymentMethodName.COD) {
                this.view.showConfirmedToggle(this.isConfirmedChecked());
            } else {
                this.view.hideConfirmedToggle();
            }

        }
    }

    @Override
    public void toggleConfirmedCheck() {
        this.getProfileManager().saveConfirmedCall(new ConfirmedCheckModel(!this.isConfirmedChecked(), true));
        EventBus.getInstance().post(new Event("IS_CONFIRMED_CHECK_CHANGED"));
    }


    /**
     * An empty list clears the selection. Otherwise the last invoice marked selected wins; if none
     * is marked, selectedInvoice keeps its earlier value. invoiceSelected is only ever raised to
     * true here.
     */
    public static void onInvoicesLoaded(CartInvoicePresenter presenter, List invoices) {
        if (invoices.isEmpty()) {
            presenter.selectedInvoice = null;
            presenter.applyInvoice(presenter.invoiceSelected);
        } else {
            int lastIndex = invoices.size() - 1;
            if (lastIndex >= 0) {
                int nextIndex = 0;

                do {
                    int i = nextIndex++;
                    if (((InvoiceModel) invoices.get(i)).isSelected()) {
                        presenter.selectedInvoice = (InvoiceModel) invoices.get(i);
                    }
                } while (nextIndex <= lastIndex);
            }

            if (presenter.isCartMode) {
                if (presenter.cart.isInvoice() && presenter.selectedInvoice != null) {
                    presenter.invoiceSelected = true;
                }
            } else if (presenter.selectedInvoice != null) {
                if (LoshipPreferences.requireInstance().getLastInvoiceStatus() == InvoiceStatus.ENABLE) {
                    presenter.invoiceSelected = true;
                }
            }

            presenter.applyInvoice(presenter.invoiceSelected);
        }
    }

    /**
     * A failed load shows the toggle switched off and leaves the cart as it was.
     */
    public static void onInvoicesError(CartInvoicePresenter presenter, Throwable err) {
        presenter.view.showInvoiceToggle(false, presenter.invoiceValue, presenter.selectedInvoice != null);
        err.printStackTrace();
    }

    public static void onConfigLoaded(CartInvoicePresenter presenter, LosupplyConfig config) {
        boolean isEnableVAT = config.component1();
        int orderTaxValuePercent = config.component2();
        AddressViewHelper baseView = presenter.view;
        if(baseView != null) {
            baseView.dismissDialog();
        }

        if(isEnableVAT){
            presenter.invoiceValue = orderTaxValuePercent;
            presenter.loadInvoices();
        } else{
            presenter.hideLoading();
        }
    }

    public static void onConfigError(CartInvoicePresenter presenter, Throwable e) {
        AddressViewHelper baseView = presenter.view;
        if(baseView != null) {
            baseView.dismissDialog();
        }
        presenter.hideLoading();
        if(e != null) {
            e.printStackTrace();
        }
    }

    public static void onEventReceived(CartInvoicePresenter presenter, Event event) {
        String key = event.getKey();
        // A new invoice selection or an invoice being switched on refetches the list, which reruns
        // the selection logic.
        if (Intrinsics.areEqual(key, "SELECTED_INVOICE_SUCCESS") ? true : Intrinsics.areEqual(key, "TURN_ON_INVOICE")) {
            presenter.loadInvoices();
        }
    }

    public CartInvoicePresenter(AddressViewHelper view) {
        super(view);
        repository = OrderUseCase.Companion.getInstance();
        dataManagerLazy = LazyKt.lazy(DataManagerProvider.instance);
        recipientName = "";
        recipientPhone = "";
        profileManagerLazy = LazyKt.lazy(ProfileManagerProvider.instance);
    }

    public final void subscribeEvents() {
        CartInvoicePresenter presenter = this;
        this.addDisposable(EventBus.getInstance().subscribe((it) -> {
            onEventReceived(presenter, it);
        }));
    }

}
