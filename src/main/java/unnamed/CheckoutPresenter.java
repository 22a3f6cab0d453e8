/*
 * Runs a checkout screen that orders dishes from a supplier eatery (eateryId) for the eatery held
 * in preferences. The CartModel lives in the shared CheckoutCache, so other screens see the same
 * cart. Loading is a callback chain: buyer eatery, supplier, supplier shipping info, walking
 * distance, then shipping fee, refreshing payment method, invoice, note and recipient on the way.
 * Promotions are checked against a paged unsupported-dish list before a discount is shown, and
 * refreshTotal recomputes the displayed amount after most changes. Placing an order builds one
 * OrderParam and dispatches on the selected payment method, with placingOrder blocking a second
 * submission.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.NativeLib;
import lozi.loship_merchant.fcm.tracking.event.screen.Screen;
import lozi.loship_merchant.models.ConfirmedCheckModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.PromotionUnsupportedModel;
import lozi.loship_merchant.models.WalletModel;
import lozi.loship_merchant.models.WithdrawModel;
import lozi.loship_merchant.models.WithdrawStatus;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.eatery.EateryInfoModel;
import lozi.loship_merchant.models.address.ShippingAddressModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.models.invoice.InvoiceStatus;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.EstimatedTimeModel;
import lozi.loship_merchant.models.losupply.LosupplyConfig;
import lozi.loship_merchant.models.order.CreateOrderPaymentData;
import lozi.loship_merchant.models.order.OrderLineParam;
import lozi.loship_merchant.models.order.OrderParam;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.request.RouteParam;
import lozi.loship_merchant.models.request.RouteStopParam;
import lozi.loship_merchant.models.request.RouteStopParamDest;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.payment.payment_sdk.domain.entities.ErrorResponse;
import lozi.loship_merchant.models.response.Pagination;
import lozi.loship_merchant.models.tracking.MotionSensor;
import lozi.loship_merchant.models.tracking.TrackingData;
import lozi.loship_merchant.models.tracking_maps.DistanceMatrixModel;
import lozi.payment.payment_sdk.domain.entities.payments.EPayInfoModel;
import lozi.payment.payment_sdk.domain.entities.payments.MomoPaymentRequest;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentOptionModel;
import lozi.payment.payment_sdk.domain.entities.payments.ZaloPayInfoModel;
import lozi.ship.model.ExtraFeesModel;
import lozi.ship.model.ShipServiceModel;

import okhttp3.ResponseBody;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Registers Rx subscriptions through the inherited subscribe and addDisposable helpers. Event-bus
 * keys (cart, invoice, payment method, promotion) are turned into reloads here. The view is used
 * as an OrderScreenView throughout.
 */
public class CheckoutPresenter extends BasePresenter3<OrderScreenView> implements DishShareView {

    /**
     * Working cart. updateInvoiceDisplay, initOrder and the DISH_UPDATED event replace it with the
     * instance from CheckoutCache, and saveCart writes it back. Changes that other screens must
     * see have to pass through saveCart.
     */
    public CartModel cart = new CartModel();
    /**
     * Supplier eatery id used in the order, shipping-fee and supplier URLs. initOrder sets it, and
     * it is overwritten with a dish group's eatery id whenever dishes with a group are merged into
     * the cart.
     */
    public int eateryId;
    /**
     * Walking distance taken from the distance matrix, reset to 0 when that lookup fails.
     * refreshShippingFee and the debounced fee reload both read it.
     */
    public float distance;
    /**
     * Set true just before an order request is dispatched; error paths and refusals set it back to
     * false. onTrackingDataReady returns early while it is true, so one tap cannot start a second
     * order.
     */
    public boolean placingOrder = false;
    /**
     * Invoice to attach to the order, taken from the first selected entry of loadInvoices or from
     * a TURN_ON_INVOICE event, and cleared by REMOVE_ALL. MERCHANT_DEBT orders are refused while
     * it is null.
     */
    public InvoiceModel invoice = null;
    /**
     * Null until onConfigLoaded runs. Its tax percent becomes the cart's invoice value, and its
     * sample-dish limit fills one server error message.
     */
    public LosupplyConfig losupplyConfig = null;
    public final OrderUseCase checkoutPrefs;
    /**
     * Applied promotion, read back from checkoutPrefs by onPromotionApplied. When null,
     * refreshTotal shows the plain total.
     */
    public PromotionModel promotion;
    public String note = "";
    public boolean fromSourceOrder = false;
    public MomoPaymentRequest momoPaymentRequest;
    /**
     * Current payment choice. onPaymentMethodChanged reads it from checkoutPrefs, and
     * onWalletMethodsLoaded may replace it with a default. Null or a null method makes
     * placeOrderByPaymentMethod use the default order request.
     */
    public PaymentFeeMethod selectedPaymentMethod = null;
    public final PaymentUseCase walletRepository;
    /**
     * Set by enableConsiderateMode. It switches showLoading to showSuccess and makes
     * updateCartView skip the eatery profile and name.
     */
    public boolean considerateMode;
    public final EateryUseCase eateryRepository;
    /**
     * Unsupported-promotion entries matched by dish name. Paging rebuilds it, then it is saved to
     * preferences; isPromotionUnsupported reloads it from there on each call.
     */
    public List<PromotionUnsupportedModel> unsupportedPromotions = new ArrayList<>();
    public List<Integer> dishIds = new ArrayList<>();
    /**
     * Motion-sensor lines kept from the last non-empty onTrackingDataReady call. buildOrderParam
     * adds a signed tracking payload only while it is non-null.
     */
    public List<String> sensorData;
    public LoshipPreferences session;
    /**
     * Computed in onShippingFeeLoaded and read by onTrackingDataReady to decide whether to show a
     * free-shipping prompt instead of placing the order.
     */
    public boolean freeShippingEligible = false;
    /**
     * Recipient name and phone are copied from the cart address by updateInvoiceDisplay and
     * checked before ordering whenever the recipient was changed.
     */
    public String recipientName = "";
    public String recipientPhone = "";
    /**
     * updateDishes emits on it each time the dish list changes. The debounced subscription added
     * in onResume turns a burst of emissions into one shipping-fee reload.
     */
    public final PublishSubject<Boolean> dishChangeSubject = PublishSubject.create();
    /**
     * Kept so subscribeToCartEvents can tell whether a live cart-event subscription already
     * exists.
     */
    private Disposable cartEventsDisposable;


    /**
     * Collaborators come from static accessors rather than being passed in. checkoutPrefs holds
     * the promotion, payment method and confirm-call check that this presenter reads back later.
     */
    public CheckoutPresenter(OrderScreenView view) {
        super(view);
        checkoutPrefs = OrderUseCase.getSharedInstance();
        walletRepository = PaymentUseCase.obtain();
        eateryRepository = EateryUseCase.getSharedInstance();
        session = LoshipPreferences.requireInstance();
    }

    /**
     * First step of the MERCHANTWALLET order path. It fetches the current withdraw request, and
     * onWithdrawStatusLoaded or onWithdrawStatusError decides whether the wallet order goes ahead.
     */
    public final void loadDebtStatus() {
        addDisposable(eateryRepository.getWithdrawCurrentRequest()
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(this::onWithdrawStatusLoaded, this::onWithdrawStatusError));
    }

    /**
     * Removes the given dish (by equals) from the cart's dish list. If the list is then empty the
     * view shows that dish, otherwise a tip. Either way the shortened list goes through
     * updateDishes, which saves it, publishes the change and schedules a fee reload.
     */
    @Override
    public void showDishDetail(final DishModel dishModel) {
        List<DishModel> dishes = cart.getDishes();
        DishModel model = dishModel;
        dishes.remove(model);
        if (dishes.size() < 1) {
            view.showDish(model);
        } else {
            view.showTip();
        }
        updateDishes(dishes);
    }

    @Override
    public void subscribeToPromotionRemoval() {
        addDisposable(EventBus.getInstance()
                .subscribe(this::onPromotionRemovedEvent));
    }

    /**
     * Only the PROMOTION_IS_REMOVED key acts; it clears the promotion both here and in
     * checkoutPrefs. Every other event on the shared bus is ignored.
     */
    private void onPromotionRemovedEvent(final Event event) throws Exception {
        if ("PROMOTION_IS_REMOVED".equals(event.getKey())) {
            clearPromotion();
        }
    }

    @Override
    public void showLoading() {
        if (considerateMode) {
            view.showSuccess();
        } else {
            view.showEstimateFee();
        }
    }

    /**
     * A null note is ignored, so the previous note stays on both the presenter and the cart.
     */
    @Override
    public void setNote(String note) {
        if (note != null) {
            this.note = note;
            cart.setNote(note);
        }
    }

    /**
     * Config and invoices load independently and nothing orders their callbacks. That is why
     * turnOnInvoice and onPaymentMethodChanged check losupplyConfig for null before using it.
     * Config errors are only printed.
     */
    public final void loadConfigAndInvoices() {
        addDisposable(checkoutPrefs.getLosupplyConfig2()
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(this::onConfigLoaded, throwable -> throwable.printStackTrace()));
        loadInvoices();
    }

    /**
     * The field is assigned before the null check, so a null config also clears an earlier one.
     * The sample-dish maximum is stored on the cart and saved; showOrderError later puts it into
     * the 400437 message.
     */
    private void onConfigLoaded(LosupplyConfig config) throws Exception {
        this.losupplyConfig = config;
        if (config == null) {
            return;
        }
        cart.setLosupplyDishSampleMaxQuantity(config.getLosupplySampleDishMaxTotalOrderLine());
        saveCart();
    }

    /**
     * Builds the order endpoint from the supplier eateryId. For example, eateryId 42 gives a path
     * ending eateries/42/orders.
     */
    public Observable createOrderRequest(OrderParam body) {
        MerchantOrderApi api = ApiClient2.createService(MerchantOrderApi.class);
        String url = "https://core-api.example/v6.1/" +
                String.format("eateries/%s", Integer.valueOf(eateryId)) +
                "/orders";
        return api.createOrder(url, body);
    }

    /**
     * Same endpoint shape as createOrderRequest with a paid-by-merchant-debt suffix; only
     * placeMerchantDebtOrder uses it.
     */
    public Observable createMerchantDebtRequest(OrderParam body) {
        MerchantOrderApi api = ApiClient2.createService(MerchantOrderApi.class);
        String url = "https://core-api.example/v6.1/" +
                String.format("eateries/%s", Integer.valueOf(eateryId)) +
                "/orders/paid-by-merchant-debt";
        return api.createOrder(url, body);
    }

    /**
     * Starts two independent loads. loadCurrentEatery begins the eatery, supplier, shipping info,
     * distance and fee chain, and loadCartItems fills the order list.
     */
    @Override
    public void onViewCreated() {
        super.onViewCreated();
        loadCurrentEatery();
        loadCartItems();
    }

    /**
     * Fetches orders from DataRepository for showCartList. An empty result and a load error both
     * end in view.showProgress.
     */
    public void loadCartItems() {
        subscribe(
                DataRepository.getInstance()
                        .getLoSupplyOrders(),
                this::showCartList,
                this::onCartLoadError);
    }

    @Override
    public void onPromotionApplied() {
        // Takes no promotion argument: it reads whatever checkoutPrefs holds, so the promotion
        // must be stored there first. The discount is shown at once, and refreshTotal may then
        // replace it when the minimum or unsupported-dish checks fail.
        PromotionModel result = checkoutPrefs.getPromotion();
        promotion = result;
        view.showPromotionDiscount(promotion,
                cart.getDiscount(promotion));
        view.setEnabled(true);
        refreshTotal();
    }

    /**
     * Clears the promotion on both the presenter and checkoutPrefs. It also redraws dishes without
     * unsupported marks, so no dish stays highlighted after the promotion is gone.
     */
    @Override
    public void clearPromotion() {
        promotion = null;
        view.showItemCount(0);
        view.showDishes(cart.getDishes(), false);
        view.setEnabled(false);
        checkoutPrefs.setPromotion(null);
        refreshTotal();
    }

    @Override
    public void refreshEateryAndPromotion() {
        loadEateryInfo();
        restorePromotion();
    }

    /**
     * Reapplies a promotion still kept in checkoutPrefs, as onResume and refreshEateryAndPromotion
     * need. When none is stored, the promotion field keeps its current value.
     */
    public final void restorePromotion() {
        if (checkoutPrefs.getPromotion() != null) {
            onPromotionApplied();
        }
    }

    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();
        addDisposable(EventBus.getInstance().subscribe(event -> onUtilitiesEvent(event)));
    }

    /**
     * Any UTILITIES_UPDATE key, in any letter case, redraws invoice and total.
     */
    private void onUtilitiesEvent(final Event event) throws Exception {
        if (event.getKey().equalsIgnoreCase("UTILITIES_UPDATE")) {
            refreshOrderSummary();
        }
    }

    /**
     * Returns early while a subscription is still live. onShippingInfoLoaded calls this on every
     * shipping-info load, and without the check each reload would add another listener, so every
     * cart event would be handled several times.
     */
    public final void subscribeToCartEvents() {
        if (cartEventsDisposable != null && !cartEventsDisposable.isDisposed()) {
            return;
        }
        cartEventsDisposable = EventBus.getInstance().subscribe(event -> onCartEvent(event));
        addDisposable(cartEventsDisposable);
    }

    /**
     * TURN_ON_INVOICE and DISH_UPDATED cast the event to ValueEvent carrying an InvoiceModel or a
     * String respectively. Events with those keys must carry those value types. The order-list
     * keys all just reload the order list.
     */
    private void onCartEvent(final Event event) throws Exception {
        switch (event.getKey()) {
            case "TURN_ON_INVOICE":
                invoice = (InvoiceModel) ((ValueEvent) event).getValue();
                turnOnInvoice();
                break;
            case "IS_CONFIRMED_CHECK_CHANGED":
                updateInvoiceDisplay();
                break;
            case "REMOVE_ALL":
                invoice = null;
                refreshOrderSummary();
                break;
            case "SHOW_ORDER_DETAIL":
                loadCartItems();
                break;
            case "RELOAD_ORDER_LOSUPPLY":
                loadCartItems();
                break;
            case "SWITCH_MERCHANT":
                loadCartItems();
                break;
            case "CANCEL_ORDER":
                loadCartItems();
                break;
            case "DISH_UPDATED":
                String value = (String) ((ValueEvent) event).getValue();
                // Only the DISH_UPDATED_VALUE payload reloads the cart from CheckoutCache, picking
                // up dishes changed on other screens; other payloads leave the cart alone.
                if (value.equals("DISH_UPDATED_VALUE")) {
                    cart = CheckoutCache.getInstance().getCart();
                    view.showDishes(cart.getDishes(), false);
                    refreshTotal();
                }
                break;
            case "CHANGE_METHOD":
                onPaymentMethodChanged();
                break;
            case "SELECTED_INVOICE_SUCCESS":
                refreshOrderSummary();
                break;
            default:
                break;
        }

    }

    /**
     * Errors are swallowed, so invoice keeps whatever value it had before the call.
     */
    public final void loadInvoices() {
        addDisposable(checkoutPrefs.getMyInvoices2()
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(this::selectInvoice, throwable -> {
                }));
    }

    /**
     * Takes the first invoice marked selected. For example, with [A unselected, B selected, C
     * selected], B is chosen. A non-empty list with no selection leaves invoice unchanged, while
     * an empty list clears it.
     */
    private void selectInvoice(List<InvoiceModel> invoiceModels) throws Exception {
        for (InvoiceModel model : invoiceModels) {
            if (model.isSelected()) {
                invoice = model;
                return;
            }
        }

        if (invoiceModels.isEmpty()) {
            invoice = null;
        }
    }

    /**
     * buildOrderParam runs before the request is made, so the param reflects the cart, promotion
     * and payment state at the moment of the call.
     */
    public final void placeMerchantDebtOrder() {
        subscribe(
                createMerchantDebtRequest(buildOrderParam()),
                this::onMerchantDebtOrderCreated,
                this::onMerchantDebtOrderError);
    }

    /**
     * The local eateryId shadows the field: wallets are requested for the eatery held in
     * preferences, not the supplier. The list is passed through markSelectedPaymentMethod before
     * it reaches onWalletMethodsLoaded.
     */
    public final void loadMerchantWallets() {
        int eateryId = LoshipPreferences.requireInstance()
                .getEatery()
                .getId();
        String url = "https://shop-api.example/v7.1/" + "users/me/eateries/" + eateryId + "/wallets";
        addDisposable(walletRepository.getEateryFeeMethods(eateryId, ShipServiceModel.Losupply.getHeaderId(), 11, url)
                .map(list -> markSelectedPaymentMethod(list))
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(this::onWalletMethodsLoaded, Throwable::printStackTrace));
    }

    /**
     * Sets each method's selected flag by comparing its kind with the current selection's kind, so
     * every entry of that kind is marked. With no selection, the flags returned by the server are
     * left as they are.
     */
    private List<PaymentFeeMethod> markSelectedPaymentMethod(List<PaymentFeeMethod> methods) throws Exception {
        if (selectedPaymentMethod != null) {
            for (PaymentFeeMethod method : methods) {
                method.setSelected(selectedPaymentMethod.getMethod() == method.getMethod());
            }
        }
        return methods;
    }

    /**
     * An empty or null list changes nothing. When a selection exists, it is replaced by the first
     * listed method of the same kind that is available, which carries fresh balance and
     * availability. A selection whose id is 0 counts as no selection and falls through to the
     * default choice.
     */
    private void onWalletMethodsLoaded(List<PaymentFeeMethod> methods) throws Exception {
        if (methods == null || methods.size() == 0) {
            return;
        }
        if (selectedPaymentMethod != null) {
            for (int i = 0; i < methods.size(); i++) {
                if (methods.get(i).getMethod() == selectedPaymentMethod.getMethod()
                        && !methods.get(i).isNonAvailable()) {
                    selectedPaymentMethod = methods.get(i);
                    break;
                }
            }
        }
        // Traced: given [COD, MERCHANTWALLET with balance 50000] and no MERCHANT_DEBT, the wallet
        // wins. With balance 0, COD wins. Within each kind the last matching entry is kept. If
        // none of the three kinds is present, selectedPaymentMethod ends null, and that null is
        // stored and shown.
        if (selectedPaymentMethod == null || selectedPaymentMethod.getId() == 0) {
            // Default choice: merchant debt first, then a funded wallet, then cash on delivery
            PaymentFeeMethod debtMethod = null;
            PaymentFeeMethod walletMethod = null;
            PaymentFeeMethod codMethod = null;
            for (PaymentFeeMethod method : methods) {
                if (method.getMethod() == PaymentMethodName.MERCHANT_DEBT && !method.isNonAvailable()) {
                    method.setSelected(true);
                    debtMethod = method;
                    continue;
                }
                if (method.getMethod() == PaymentMethodName.MERCHANTWALLET && method.getMoneyWallet() > 0.0) {
                    method.setSelected(true);
                    walletMethod = method;
                }
                if (method.getMethod() == PaymentMethodName.COD) {
                    method.setSelected(true);
                    codMethod = method;
                }
            }
            if (debtMethod == null) {
                if (walletMethod != null) {
                    debtMethod = walletMethod;
                } else {
                    debtMethod = codMethod;
                }
            }
            selectedPaymentMethod = debtMethod;
        }
        // The chosen method is stored in checkoutPrefs so onPaymentMethodChanged and later screens
        // read the same value.
        checkoutPrefs.setPaymentFeeMethod(selectedPaymentMethod);
        view.showFee(selectedPaymentMethod, null, false);
        refreshTotal();
    }

    /**
     * Only reached from checkPaymentMethodAvailability when the selection is MERCHANTWALLET, so
     * selectedPaymentMethod is non-null here. The fresh balance is stored on it and redrawn.
     */
    private void onWalletBalanceLoaded(final WalletModel walletModel) throws Exception {
        if (walletModel == null) {
            return;
        }
        selectedPaymentMethod.setMoneyWallet(walletModel.getBalance());
        checkoutPrefs.setPaymentFeeMethod(selectedPaymentMethod);
        view.showFee(selectedPaymentMethod, null, false);
        refreshTotal();
    }

    /**
     * Redraws invoice and recipient details first, then the total.
     */
    @Override
    public void refreshOrderSummary() {
        updateInvoiceDisplay();
        refreshTotal();
    }

    /**
     * Subscribes to eateryRepository.cancelWithdrawRequest. A non-null result leads to a wallet
     * order, and an error leaves the screen through onBack.
     */
    @Override
    public void loadWithdrawStatus() {
        addDisposable(eateryRepository.cancelWithdrawRequest()
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(this::onWithdrawLoaded, this::onWithdrawError));
    }

    private void onWithdrawLoaded(WithdrawModel withdrawModel) throws Exception {
        if (withdrawModel == null) {
            return;
        }
        placeOrderWithWallet(buildOrderParam());
    }

    private void onWithdrawError(Throwable throwable) throws Exception {
        if (view != null) {
            view.onBack();
        }
    }

    /**
     * Reloads cart from CheckoutCache before reading it, so invoice and recipient flags set by
     * other screens are shown. It also copies the recipient into recipientName and recipientPhone,
     * which the pre-order checks use.
     */
    public final void updateInvoiceDisplay() {
        cart = CheckoutCache.getInstance()
                .getCart();

        boolean isInvoice = cart.isInvoice();
        int invoiceValue = cart.getInvoiceValue();

        if (isInvoice) {
            view.showBadge(invoiceValue);
        } else {
            view.hideProgress();
        }
        boolean isChangeName = cart.getMerchantAddress()
                .isRecipientChanged();
        // Falls back to the phone of the eatery in preferences when the cart address has no phone;
        // the name has no such fallback.
        recipientPhone = cart.getMerchantAddress()
                .getPhoneNumber() != null ? cart.getMerchantAddress()
                .getPhoneNumber() : session.getEatery()
                .getPhoneNumber();
        recipientName = cart.getMerchantAddress()
                .getName();
        boolean isConfirm = isConfirmed();
        view.showOrderSummary(isInvoice, isChangeName, invoiceValue, recipientName, recipientPhone, isConfirm);
        view.showEateryDetail(cart.getMerchant(), getUserProfile(), isChangeName);
    }

    /**
     * Without a known invoice, it only clears the loading and promotion state and shows the
     * empty-cart view. Otherwise it flags the cart for invoicing, records ENABLE as the last
     * invoice status, and saves the cart before redrawing.
     */
    @Override
    public void turnOnInvoice() {
        if (invoice == null) {
            view.hideLoadingDialog();
            view.clearPromotion();
            view.showEmptyCart();
        } else {
            cart.setInvoice(true);
            cart.setInvoiceId(invoice.getId());
            if (losupplyConfig != null) {
                cart.setInvoiceValue(losupplyConfig.getOrderTaxValuePercent());
            }
            LoshipPreferences.requireInstance()
                    .saveLastInvoiceStatus(InvoiceStatus.ENABLE);
            CheckoutCache.getInstance()
                    .setCart(cart);
            refreshOrderSummary();
        }
    }

    /**
     * Reuses the cached cart, or a new one if the cache has none. It then stamps the supplier id,
     * the preferences eatery as merchant, and the service id, and saves it back. The note argument
     * is not stored by this method.
     */
    @Override
    public void initOrder(int eateryId, String note, boolean fromSourceOrder) {
        this.eateryId = eateryId;
        this.fromSourceOrder = fromSourceOrder;
        cart = CheckoutCache.getInstance()
                .getCart();
        if (cart == null) {
            cart = new CartModel();
        }
        cart.setSupplierId(this.eateryId);
        EateryModel merchant = LoshipPreferences.requireInstance()
                .getEatery();
        cart.setMerchant(merchant);
        cart.setServiceId(ShipServiceModel.Losupply.getId());
        CheckoutCache.getInstance()
                .setCart(cart);
    }

    /**
     * Compares the given text with each entry's name; hasUnsupportedDish passes dish names. Each
     * call replaces unsupportedPromotions with the list saved in preferences.
     */
    public boolean isPromotionUnsupported(final String id) {
        unsupportedPromotions = LoshipPreferences.requireInstance()
                .getPromotionUnsupported();
        for (PromotionUnsupportedModel promotion1 : unsupportedPromotions) {
            String nameUnsupported = promotion1.getName();
            if (id.equals(nameUnsupported)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads cart.getShippingFee() without a null check, so it must run only after
     * onShippingInfoLoaded has set it; updateCartView is reached only after that.
     */
    public final void showExtraFees() {
        List<ExtraFeesModel> extraFees = cart.getShippingFee()
                .getExtraFees();
        if (extraFees != null) {
            view.showExtraFees(extraFees);
        }
    }

    /**
     * Walks the payment method, its inner payment method and the bank model, and returns false at
     * the first null. True only when a bank code exists for buildOrderParam to send.
     */
    public final Boolean hasBankCode() {
        if (cart.getPaymentMethod() == null) return false;
        if (cart.getPaymentMethod()
                .getPaymentMethod() == null) {
            return false;
        }
        if (cart.getPaymentMethod()
                .getPaymentMethod()
                .getBankModel() == null) {
            return false;
        }
        return cart.getPaymentMethod()
                .getPaymentMethod()
                .getBankModel()
                .getCode() != null;
    }

    private void onCreateOrderError(Throwable throwable) throws Exception {
        handleOrderError(throwable);
        throwable.printStackTrace();
        view.hideLoadingDialog();
    }

    /**
     * The stored method is read first, then checkPaymentMethodAvailability may start an
     * asynchronous wallet reload that later overwrites the selection. A null method stops here.
     * The rest redraws invoice details, writes the method into the cart and saves it.
     */
    @Override
    public void onPaymentMethodChanged() {
        selectedPaymentMethod = checkoutPrefs.getPaymentFeeMethod();
        checkPaymentMethodAvailability();
        if (selectedPaymentMethod == null) {
            return;
        }
        // Sets a default confirm-call check only if none was saved or the saved one was never
        // modified by the user: checked for any method except COD. So COD defaults to unchecked
        // and every other method to checked.
        if (!checkoutPrefs.isConfirmedCallCheckSaved() || !checkoutPrefs.getConfirmedCallCheck()
                .isModified()) {
            ConfirmedCheckModel confirmedCheck = new ConfirmedCheckModel(
                    !PaymentMethodName.COD.equals(selectedPaymentMethod.getMethod()),
                    false);
            checkoutPrefs.setConfirmedCallCheck(confirmedCheck);
        }

        // A cart without a merchant reloads eatery info, and that chain reaches
        // onPaymentMethodChanged again through onShippingInfoLoaded.
        if (cart.getMerchant() == null) {
            loadEateryInfo();
        } else {
            updateInvoiceDisplay();
        }
        cart.setPaymentMethod(selectedPaymentMethod);
        saveCart();
        view.showFee(selectedPaymentMethod, null, false);
        // For MERCHANT_DEBT, a known invoice is attached at once with the config tax percent and
        // ENABLE is recorded. The cart is saved and redrawn even when no invoice is known.
        if (selectedPaymentMethod.getMethod() == PaymentMethodName.MERCHANT_DEBT) {
            if (invoice != null) {
                cart.setInvoice(true);
                if (losupplyConfig != null) {
                    cart.setInvoiceValue(losupplyConfig.getOrderTaxValuePercent());
                }
                cart.setInvoiceId(invoice.getId());
                LoshipPreferences.requireInstance()
                        .saveLastInvoiceStatus(InvoiceStatus.ENABLE);
            }
            saveCart();
            refreshOrderSummary();
        }
        refreshTotal();
    }

    /**
     * A null selection, null method, null inner payment method, MERCHANT_DEBT or BANK_TRANSFER
     * reloads the wallet list so a valid default can be chosen. MERCHANTWALLET refreshes only the
     * balance, and any other method is stored and shown as is.
     */
    public final void checkPaymentMethodAvailability() {
        if (selectedPaymentMethod == null) {
            loadMerchantWallets();
            return;
        }

        if (selectedPaymentMethod.getMethod() == null) {
            loadMerchantWallets();
            return;
        }

        if (selectedPaymentMethod.getPaymentMethod() == null) {
            loadMerchantWallets();
            return;
        }

        if (selectedPaymentMethod.getMethod() == PaymentMethodName.MERCHANT_DEBT || this.selectedPaymentMethod.getMethod() == PaymentMethodName.BANK_TRANSFER) {
            loadMerchantWallets();
            return;
        }

        if (selectedPaymentMethod.getMethod() == PaymentMethodName.MERCHANTWALLET) {
            addDisposable(eateryRepository.getWallet()
                    .compose(SchedulerProvider.defaultScheduler())
                    .subscribe(this::onWalletBalanceLoaded, throwable -> {
                    }));
        } else {
            checkoutPrefs.setPaymentFeeMethod(selectedPaymentMethod);
            view.showFee(selectedPaymentMethod, null, false);
            refreshTotal();
        }
    }

    /**
     * Reached only after the withdraw check allows it. Headers are set by initServiceSession
     * before the request is made through checkoutPrefs.createCodAdsOrder.
     */
    public final void placeOrderWithWallet(OrderParam param) {
        view.showLoadingDialog();
        initServiceSession();
        subscribe(
                checkoutPrefs.createCodAdsOrder(eateryId, param),
                this::onPlaceOrderResponse,
                this::handleOrderError);
    }

    /**
     * Resets placingOrder so the user can retry, logs the server message to analytics, then shows
     * the parsed error and clears the promotion view state.
     */
    public final void handleOrderError(Throwable throwable) {
        AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.OrderReviewScreen().onOrderError(throwable.getMessage()));
        placingOrder = false;
        throwable.printStackTrace();
        view.hideLoadingDialog();
        showOrderError(throwable);
        view.clearPromotion();
    }

    /**
     * Only HttpException errors produce a message here. Crashlytics is called in its own try so a failure
     * there cannot stop the message.
     */
    public final void showOrderError(Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // Only a code() of 400 with a body is parsed; the first error's code picks the dialog.
            if (httpException.response().errorBody() != null && httpException.code() == 400) {
                ResponseBody body = httpException.response().errorBody();
                try {
                    // The body is read once as a string and parsed into an array. Only the first
                    // error's code picks the message; later errors are ignored.
                    ErrorResponse[] errors = ErrorResponse.parse(body.string());
                    if (errors != null && errors.length > 0) {
                        int code = errors[0].getCode();
                        ProfileModel profile = getUserProfile();
                        PromotionModel promotion = this.promotion;
                        // With a profile, known codes get dedicated dialogs carrying the profile
                        // phone, and any other code falls through to showConfirm. Without a
                        // profile, only 400437 gets a dialog.
                        if (profile != null) {
                            String phone = null;
                            if (profile.getProfile() != null) {
                                phone = profile.getProfile().getPhoneNumber();
                            }
                            if (code == 400304) {
                                view.showDialog(code, ResourceUtils2.getString(R.string.dialog_out_stock_des), phone);
                                return;
                            }
                            if (code == 400437) {
                                view.showDialog(code,
                                        ResourceUtils2.getString(R.string.err_code_400437)
                                                .replace("%s", Integer.toString(cart.getLosupplyDishSampleMaxQuantity())), phone);
                                return;
                            }
                            if (code == 400443) {
                                view.showDialog(code, ResourceUtils2.getString(R.string.err_code_400443), phone);
                                return;
                            }
                            if (code == 400442) {
                                view.showDialog(code, "", phone);
                                return;
                            }
                            if (code == 400444) {
                                view.showDialog(code, ResourceUtils2.getString(R.string.err_code_400444), phone);
                                return;
                            }
                            // Unrecognised codes are passed to showConfirm together with the
                            // applied promotion code, or an empty string when no promotion or code
                            // is set.
                            if (promotion != null && promotion.getCode() != null) {
                                view.showConfirm(code, promotion.getCode(), profile.getProfile().getPhoneNumber());
                            } else {
                                view.showConfirm(code, "", profile.getProfile().getPhoneNumber());
                            }
                        } else {
                            if (code == 400437) {
                                view.showDialog(code,
                                        ResourceUtils2.getString(R.string.err_code_400437)
                                                .replace("%s", Integer.toString(cart.getLosupplyDishSampleMaxQuantity())), "");
                                return;
                            }
                            view.showConfirm(code, "", "");
                        }
                    }
                } catch (Exception exception) {
                    // A body that cannot be read or parsed shows the exception message, or an
                    // empty string when it has none.
                    if (exception.getMessage() == null) {
                        view.showAddress("");
                    } else {
                        view.showAddress(exception.getMessage());
                    }
                }
            } else if (throwable.getMessage() == null) {
                view.showAddress("");
            } else {
                view.showAddress(throwable.getMessage());
            }
        }
    }


    /**
     * The order code from the response is passed on; a response without data would fail at
     * getData().getCode().
     */
    private void onPlaceOrderResponse(BaseResponse<OrderModel> response) throws Exception {
        view.hideLoadingDialog();
        onOrderSuccess3(response.getData()
                .getCode());
    }

    /**
     * Thin wrapper kept for updateCartView; it takes the distance as an argument rather than
     * reading the field.
     */
    public final void loadShippingFee(float distance) {
        loadShippingFees(distance);
    }

    public final ProfileModel getUserProfile() {
        return LoshipPreferences.requireInstance()
                .getProfileModel();
    }

    /**
     * On failure the distance becomes 0 and updateCartView still runs, so the shipping fee is
     * requested with distance 0 instead of leaving the screen without a fee.
     */
    private void onDistanceError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.dismiss();
        throwable.printStackTrace();
        this.distance = 0;
        updateCartView(distance);
    }

    /**
     * Draws dishes, eatery profile and countdown, then extra fees and fee visibility, which need
     * cart.getShippingFee() set. It ends by requesting the shipping fee for the given distance.
     */
    public final void updateCartView(float distance) {
        view.showRetry();
        view.showDishes(cart.getDishes(), false);
        if (!considerateMode) {
            view.showEateryProfile(cart.getMerchant(), getUserProfile(), cart.getMerchantAddress()
                    .isRecipientChanged());
            if (cart.getMerchant() != null && !TextUtils.isEmpty(cart.getMerchant()
                    .getName())) {
                view.showError3(cart.getMerchant()
                        .getName());
            }
        }

        view.showCountdown(eateryId);
        showExtraFees();
        updateShippingFeeVisibility();
        loadShippingFee(distance);
        view.clearPromotion();
    }

    /**
     * No shipping info means nothing to draw. When the fee does not allow promotions, showSuccess
     * is shown; otherwise the view is enabled only while a promotion is applied.
     */
    public final void updateShippingFeeVisibility() {
        if (cart.getShippingFee() == null) {
            return;
        }
        if (!cart.getShippingFee()
                .isPromotionEnable()) {
            view.showSuccess();
        } else {
            view.setEnabled(promotion != null);
        }
    }

    public final void saveCart() {
        CheckoutCache.getInstance()
                .setCart(cart);
    }

    /**
     * Default path for a null or unrecognised payment method.
     */
    public final void placeDefaultOrder() {
        subscribe(
                createOrderRequest(buildOrderParam()),
                this::onDefaultOrderCreated,
                this::onDefaultOrderError);
    }

    /**
     * Second step of the ZALOPAYAPP flow: once the payment app reports success, the order is
     * fetched by the transaction id it returned.
     */
    public final void placeOrderWithToken(String token) {
        subscribe(
                checkoutPrefs.getOrderByZpTransId(token),
                this::onZaloPayOrderCreated,
                this::onZaloPayError);
    }

    /**
     * Looks up the order by the app transaction id passed to onPaymentCodeSubmitted.
     */
    public final void placeOrderWithPaymentCode(String paymentCode) {
        subscribe(
                checkoutPrefs.getOrderByAppTransId(paymentCode),
                this::onCodeOrderCreated,
                this::onCodeOrderError);
    }

    private void onDefaultOrderCreated(BaseResponse<OrderModel> response)
            throws Exception {
        onOrderSuccess3(response.getData()
                .getCode());
    }

    private void onDefaultOrderError(Throwable throwable) throws Exception {
        handleOrderError(throwable);
    }

    private void onMerchantDebtOrderCreated(
            final BaseResponse<OrderModel> response) throws Exception {
        onOrderSuccess3(response.getData()
                .getCode());
    }

    private void onMerchantDebtOrderError(Throwable throwable) throws Exception {
        handleOrderError(throwable);
    }

    private void onMomoOrderCreated(BaseResponse<OrderModel> response)
            throws Exception {
        onOrderSuccess3(response.getData()
                .getCode());
    }

    private void onZaloPayOrderCreated(BaseResponse<OrderModel> response) throws Exception {
        view.hideLoadingDialog();
        onOrderSuccess3(response.getData()
                .getCode());

    }

    private void onCodeOrderCreated(BaseResponse<OrderModel> response)
            throws Exception {
        view.hideLoadingDialog();
        onOrderSuccess3(response.getData()
                .getCode());
    }

    private void onZaloPayError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        onOrderSuccess3(null);
    }

    private void onCodeOrderError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        onOrderSuccess3(null);
    }

    /**
     * Shared success path. It logs the code, empties the cached cart, hides loading, shows the
     * code as the title, publishes order success, and clears the promotion stored in
     * checkoutPrefs.
     */
    public final void onOrderSuccess3(String orderCode) {
        AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.OrderReviewScreen().onOrderSuccess(orderCode));
        clearCart();
        view.hideLoadingDialog();
        view.showTitle(orderCode);
        EventPublisher.publishOrderSuccess();
        checkoutPrefs.clearPromotion();
    }

    /**
     * Resets the whole cached cart and publishes a dish update so listeners reload the now empty
     * cart.
     */
    public final void clearCart() {
        CheckoutCache.getInstance()
                .reset();
        EventPublisher.publishDishUpdated();
    }

    /**
     * Subscribes to the eatery update subject, so onEateryLoaded may run again whenever that
     * subject emits, not only once.
     */
    public final void loadCurrentEatery() {
        subscribe(
                EateryUseCase.getSharedInstance()
                        .getEateryUpdateSubjectAlias(),
                this::onEateryLoaded,
                Throwable::printStackTrace);
    }

    /**
     * Ignores a null eatery or one whose id is 0. A valid one becomes the cart merchant, its name
     * is shown, and loading continues with the supplier.
     */
    private void onEateryLoaded(EateryModel eateryModel) throws Exception {
        if (eateryModel == null || eateryModel.getId() == 0) {
            return;
        }
        cart.setMerchant(eateryModel);
        view.showEateryProfile(eateryModel, getUserProfile(), cart.getMerchantAddress()
                .isRecipientChanged());

        if (eateryModel != null && !TextUtils.isEmpty(eateryModel.getName())) {
            view.showError3(eateryModel.getName());
        }
        loadSupplier();
    }

    /**
     * Fetches the supplier by the eateryId field; onSupplierLoaded stores it as cart supplier and
     * continues to supplier details.
     */
    public final void loadSupplier() {
        subscribe(
                ApiClient2.createService(EateryService.class)
                        .getEateryByUrl(
                                "https://profile-api.example/v1.2/" +
                                        String.format("eateries/%s", Integer.valueOf(eateryId))),
                this::onSupplierLoaded,
                this::onSupplierError);
    }

    /**
     * Stores the preferences eatery, as returned by the server, as cart merchant, then continues
     * into the supplier chain.
     */
    private void onMerchantLoaded(BaseResponse<EateryModel> response)
            throws Exception {
        cart.setMerchant(response.getData());
        loadSupplier();
    }

    private void onEateryLoadError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.dismiss();
        throwable.printStackTrace();
    }

    /**
     * Origin is the supplier and destination the merchant as called from onShippingInfoLoaded,
     * sent as lat,lng pairs in walking mode. Both eateries must be non-null. The client token is
     * set before the request is made.
     */
    public final void loadDistance(final EateryModel from, final EateryModel to) {
        view.showProgress();
        float fromLat = from.getLatitude();
        float fromLng = from.getLongitude();
        float toLat = to.getLatitude();
        float toLng = to.getLongitude();
        DistanceMatrixApi service = ApiClient2.createService(
                DistanceMatrixApi.class);
        ApiClient2.setClientToken();
        subscribe(
                service.getDistanceMatrix(
                        "https://core-api.example/v6.1/" +
                                "maps/api/distancematrix/?mode=walking&origins=" +
                                fromLat +
                                "," +
                                fromLng +
                                "&destinations=" +
                                toLat +
                                "," +
                                toLng),
                this::onDistanceMatrixLoaded,
                this::onDistanceError);
    }

    /**
     * Hides loading first. Any missing level (rows, first row, elements, first element, distance)
     * returns silently, so updateCartView and the fee request do not run for that response.
     */
    private void onDistanceMatrixLoaded(
            DistanceMatrixModel distanceMatrixModel) throws Exception {
        if (view != null) {
            view.hideLoadingDialog();
        }
        if (distanceMatrixModel == null || distanceMatrixModel.getRows() == null || distanceMatrixModel.getRows()
                .size() == 0 || distanceMatrixModel.getRows()
                .get(0) == null || distanceMatrixModel.getRows()
                .get(0)
                .getElements() == null || distanceMatrixModel.getRows()
                .get(0)
                .getElements()
                .size() == 0 || distanceMatrixModel.getRows()
                .get(0)
                .getElements()
                .get(0)
                .getDistance() == null) {
            return;
        }

        // Only the first element of the first row is used, matching the single origin and
        // destination in the request.
        distance = distanceMatrixModel.getRows()
                .get(0)
                .getElements()
                .get(0)
                .getDistance()
                .getValue();
        cart.setDistance(distance);
        updateCartView(distance);

        saveCart();
    }

    private void showCartList(List<OrderModel> response) throws Exception {
        if (response == null || response.size() == 0) {
            view.showProgress();
        } else {
            view.showOrders(response);
        }
    }

    private void onCartLoadError(Throwable throwable) throws Exception {
        view.showProgress();
        throwable.printStackTrace();
    }

    /**
     * With a changed recipient, a name or phone that is empty or exactly one character blocks the
     * order. For example, name "A" shows showEmptyOrders and nothing is sent.
     */
    @Override
    public void onPlaceOrderClicked() {

        if (cart.getMerchantAddress()
                .isRecipientChanged()) {
            if (TextUtils.isEmpty(recipientPhone) || recipientPhone.length() == 1 || TextUtils.isEmpty(
                    recipientName) || recipientName.length() == 1) {
                view.showEmptyOrders();
                return;
            }
        }
        view.showLoadingDialog();
        placingOrder = true;
        initServiceSession();
        placeOrderByPaymentMethod();

    }

    /**
     * Returns silently for a null message or when preferences hold no eatery; otherwise the view
     * receives the message with that eatery's id.
     */
    @Override
    public void sendMessageToEatery(String message) {
        if (message == null || LoshipPreferences.requireInstance()
                .getEatery() == null) return;
        EateryModel eatery = LoshipPreferences.requireInstance()
                .getEatery();
        int id = eatery.getId();
        view.showStatus(message, id);
    }

    @Override
    public void onPaymentCodeSubmitted(String paymentCode) {
        placeOrderWithPaymentCode(paymentCode);
    }

    @Override
    public void refreshShippingFee() {
        loadShippingFees(distance);
    }

    /**
     * Replaces every cart dish whose id matches the given dish, then saves and redraws through
     * updateDishes. A dish not already in the cart is not added.
     */
    @Override
    public void showDishShare(DishModel dishModel) {
        List<DishModel> dishes = cart.getDishes();
        for (int i = 0; i < dishes.size(); i++) {
            if (dishModel.getId() == dishes.get(i)
                    .getId()) {
                dishes.set(i, dishModel);
            }
        }
        updateDishes(dishes);
        view.showTip();
    }

    /**
     * Emits on dishChangeSubject first, so the debounced fee reload is scheduled for every list
     * change. The list is then merged into the cart, saved, and published. With a promotion, the
     * discount total is shown before refreshTotal recomputes it.
     */
    public final void updateDishes(List<DishModel> dishes) {
        dishChangeSubject.onNext(Boolean.TRUE);
        cart.setDishesWithMerging(
                dishes);
        saveCart();
        EventPublisher.publishDishUpdated();
        if (promotion != null) {
            view.showTotal(cart.getDiscount(promotion));
        }
        refreshTotal();
    }

    /**
     * A response without data leaves the previous fee and eligibility untouched.
     */
    private void onShippingFeeLoaded(final float distance, BaseResponse<EstimateOrderFee> response) throws Exception {
        if (response.getData() == null) return;

        cart.setEstimateOrderFee(response.getData());
        // Kept on the stored cart too: DISH_UPDATED (items added elsewhere) reads the cart back from it.
        saveCart();
        // Eligible only when a fee is charged, a positive milestone minimum exists, dishes are
        // below it, and distance is within a positive milestone distance. For example, fee 15000,
        // minimum 200000, dishes 150000, milestone 3000, distance 2500 gives true; dishes 200000
        // gives false.
        freeShippingEligible = cart.getEstimateOrderFee()
                .getShippingFee() > 0 && cart.getShippingFee()
                .getFirstMilestoneMinimumTotal() > 0 && cart.getDishesTotal() < cart.getShippingFee()
                .getFirstMilestoneMinimumTotal() && cart.getShippingFee()
                .getFirstMilestoneDistanceMeter() > 0 && distance <= cart.getShippingFee()
                .getFirstMilestoneDistanceMeter();
        view.showFeeEstimate(response.getData(), freeShippingEligible, cart.getShippingFee()
                .getFirstMilestoneMinimumTotal(), cart.getShippingFee()
                .isFirstMilestoneFreeShipping());
        refreshTotal();

    }

    private void onShippingFeeError(Throwable throwable) throws Exception {
        view.hideNoNetwork();
        throwable.printStackTrace();
    }

    /**
     * Distance is rounded and the dish total truncated to an int. For example, distance 1234.6 and
     * total 99999.9 send distance=1235 and total=99999. eateryId must already hold the supplier
     * id.
     */
    public void loadShippingFees(final float distance) {
        String url = "https://core-api.example/v6.1/" + "eateries/" + eateryId + "/shipping-fees?distance=" + Math.round(
                distance) + "&total=" + (int) cart.getDishesTotal();

        addDisposable(
                requestEstimateFee(url)
                        .compose(SchedulerProvider.defaultScheduler())
                        .subscribe(response -> onShippingFeeLoaded(distance, response), this::onShippingFeeError)
        );
    }

    /**
     * The service header is set on ApiClient2 before the request observable is created and
     * returned.
     */
    public Observable<BaseResponse<EstimateOrderFee>> requestEstimateFee(String url) {
        MerchantOrderApi api = ApiClient2.createService(MerchantOrderApi.class);
        ApiClient2.setServiceHeader(ShipServiceModel.Losupply.getId());
        return api.getEstimatedOrderFee(url);
    }

    /**
     * Supplier must be stored before loadSupplierDetails, which builds its URL from
     * cart.getSupplier().getId().
     */
    private void onSupplierLoaded(BaseResponse<EateryModel> response)
            throws Exception {
        cart.setSupplier(response.getData());
        loadSupplierDetails();
    }

    public final void loadSupplierDetails() {
        EateryService service = ApiClient2.createService(EateryService.class);
        ApiClient2.setServiceHeader(ShipServiceModel.Losupply.getId());
        subscribe(
                service.getEateryInfoByUrl(
                        "https://core-api.example/v6.1/" +
                                String.format("eateries/%s", Integer.valueOf(cart.getSupplier()
                                        .getId()))),
                this::onShippingInfoLoaded,
                this::onSupplierDetailsError);
    }

    /**
     * Shipping info must be set before loadDistance, because the later fee handling reads it.
     * Subscribing, recipient sync, invoice display, note and payment method then refresh in that
     * order, so the payment step sees the synced recipient.
     */
    private void onShippingInfoLoaded(BaseResponse<EateryInfoModel> response)
            throws Exception {
        if (response.getData() == null) return;

        cart.setShippingFee(response.getData());
        loadDistance(cart.getSupplier(), cart.getMerchant());
        subscribeToCartEvents();
        syncRecipientInfo();
        updateInvoiceDisplay();
        updateNote();
        onPaymentMethodChanged();
    }

    /**
     * When the cart came from a source order whose destination changed recipient, that name and
     * phone are copied onto the cart address. Otherwise the flag is written back unchanged. The
     * cart is saved in both cases.
     */
    public final void syncRecipientInfo() {
        if (fromSourceOrder && cart.getRouteDest() != null && cart.getRouteDest()
                .isRecipientChanged()) {
            cart.getMerchantAddress()
                    .setRecipientChanged(true);
            cart.getMerchantAddress()
                    .setName(cart.getRouteDest()
                            .getName());
            cart.getMerchantAddress()
                    .setPhoneNumber(cart.getRouteDest()
                            .getPhoneNumber());
        } else {
            boolean status = cart.getMerchantAddress()
                    .isRecipientChanged();
            cart.getMerchantAddress()
                    .setRecipientChanged(status);
        }
        saveCart();
    }

    /**
     * A source-order cart with a non-empty note shows that note; every other case shows the
     * presenter's own note.
     */
    public final void updateNote() {
        if (fromSourceOrder && cart.getNote() != null && !TextUtils.isEmpty(cart.getNote())) {
            view.showMessage(cart.getNote());
        } else {
            view.showMessage(note);
        }
    }

    /**
     * Without a promotion, the plain total is shown. With one, the discount is shown directly only
     * when the promotion has no unsupported dishes and the minimum is met. Every other case starts
     * checkUnsupportedDishes, which finishes asynchronously in refreshPromotionView.
     */
    public final void refreshTotal() {
        if (promotion != null) {
            if (!promotion.isHaveUnsupportedDishes()) {
                if (isBelowMinimumOrder()) {
                    checkUnsupportedDishes();
                } else {
                    view.showPromotionDiscount(promotion,
                            cart.getDiscount(promotion));
                    view.showAmount(cart.calculateTotalPriceWithPromotion(promotion));
                }
            } else {
                checkUnsupportedDishes();
            }
        } else {
            view.showAmount(cart.calculateTotalPrice());
        }
    }

    /**
     * For example, a minimum of 100000 with dishes totalling 80000 is below; 100000 is not. Always
     * false without a promotion.
     */
    public final boolean isBelowMinimumOrder() {
        return promotion != null && cart.getDishesTotal() < promotion.getMinimumOrderValue();
    }

    /**
     * COD is never confirmed. Every other method, including none, uses the stored confirm-call
     * check, so that check must already exist in checkoutPrefs.
     */
    public final boolean isConfirmed() {
        if (selectedPaymentMethod != null && PaymentMethodName.COD.equals(selectedPaymentMethod.getMethod())) {
            return false;
        }
        return checkoutPrefs.getConfirmedCallCheck().isChecked();
    }

    /**
     * Needs a non-null promotion. True only when the promotion declares unsupported dishes and at
     * least one cart dish name matches the saved list.
     */
    public boolean hasUnsupportedDishesInCart() {
        return promotion.isHaveUnsupportedDishes() && hasUnsupportedDish(cart.getDishes());
    }

    public boolean hasUnsupportedDish(List<DishModel> dishes) {
        for (DishModel dish : dishes) {
            if (isPromotionUnsupported(dish.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces dishIds with the current cart ids before the request, so ids from an earlier check
     * are not sent again.
     */
    public final void checkUnsupportedDishes() {
        dishIds = new ArrayList<>();

        for (DishModel dish : cart.getDishes()) {
            dishIds.add(dish.getId());
        }

        loadUnsupportedDishes(dishIds);
    }

    /**
     * The ids list is appended with List.toString, so ids 3 and 5 are sent as dishIds=[3, 5].
     * promotion and the preferences eatery must be non-null.
     */
    public final void loadUnsupportedDishes(List<Integer> ids) {
        String url = "https://shop-api.example/v7.1/" +
                "promotions/" + promotion.getCode() + "/unsupported-dishes?" + "buyerEateryId=" + session.getEatery()
                .getId() + "&dishIds=" + ids;
        addDisposable(
                checkoutPrefs.getUnsupportedPromotionsWithDish(url)
                        .compose(SchedulerProvider.defaultScheduler())
                        .subscribe(this::appendUnsupportedDishPage, this::onUnsupportedDishesError));
    }

    private void onUnsupportedDishesError(Throwable throwable) throws Exception {
        view.dismiss();
        throwable.printStackTrace();
    }

    /**
     * Handles the first page only. It starts a fresh list so entries from an earlier check do not
     * remain, then either follows nextUrl or saves and redraws. A null pair stops the chain
     * without redrawing.
     */
    private void appendUnsupportedDishPage(Pair<Pagination, List<PromotionUnsupportedModel>> paginationListPair)
            throws Exception {
        if (paginationListPair != null) {
            unsupportedPromotions = new ArrayList<>();
            if (paginationListPair.second != null && !paginationListPair.second.isEmpty()) {
                unsupportedPromotions.addAll(paginationListPair.second);
            }
            Pagination pagination = paginationListPair.first;
            if (pagination != null && !pagination.getNextUrl()
                    .isEmpty()) {
                loadPromotionsPage(pagination.getNextUrl());
            } else {
                refreshUnsupportedPromotions();
            }
        }
    }

    /**
     * Expects a non-empty relative URL. For example, /promotions/x?page=2 loses its leading slash
     * and is appended to the shop API base, and promotions/x?page=2 is appended as is.
     */
    public final void loadPromotionsPage(String url) {
        String subPath = url.substring(0, 1);
        if ("/".equals(subPath)) {
            url = "https://shop-api.example/v7.1/" +
                    url.substring(1);
        } else {
            url = "https://shop-api.example/v7.1/" + url;
        }
        fetchUnsupportedDishesPage(url);
    }

    /**
     * Later pages go to appendPromotionPage, which adds to the list instead of resetting it.
     */
    public final void fetchUnsupportedDishesPage(String url) {
        addDisposable(
                checkoutPrefs.getUnsupportedPromotionsWithDish(url)
                        .compose(SchedulerProvider.defaultScheduler())
                        .subscribe(this::appendPromotionPage, this::onPromotionPageError));
    }

    /**
     * Appends entries, then follows nextUrl until a page has none, saving the collected list at
     * the end.
     */
    private void appendPromotionPage(Pair<Pagination, List<PromotionUnsupportedModel>> promotionPage)
            throws Exception {
        if (promotionPage != null) {
            if (promotionPage.second != null && !promotionPage.second.isEmpty()) {
                unsupportedPromotions.addAll(promotionPage.second);
            }
            Pagination pagination = promotionPage.first;
            if (pagination != null && !pagination.getNextUrl()
                    .isEmpty()) {
                loadPromotionsPage(pagination.getNextUrl());
            } else {
                refreshUnsupportedPromotions();
            }
        }
    }

    /**
     * The saved list is cleared and rewritten before the view is redrawn, so
     * isPromotionUnsupported reads the new entries.
     */
    public final void refreshUnsupportedPromotions() {
        session.clearPromotionUnsupported();
        session.savePromotionUnsupported(unsupportedPromotions);
        refreshPromotionView();
    }

    /**
     * An error on a later page still saves and uses the entries collected so far; an error on the
     * first page only dismisses.
     */
    private void onPromotionPageError(Throwable throwable) throws Exception {
        view.dismiss();
        refreshUnsupportedPromotions();
        throwable.printStackTrace();
    }

    /**
     * Returns if the promotion was cleared while the pages loaded. When an unsupported dish is in
     * the cart, the voucher and dish marks are shown with the plain total; otherwise the
     * minimum-order check decides.
     */
    public final void refreshPromotionView() {
        if (promotion == null) {
            return;
        }
        if (hasUnsupportedDishesInCart()) {
            view.showVoucher(promotion);
            view.showDishes(cart.getDishes(), hasUnsupportedDishesInCart());
            view.showAmount(cart.calculateTotalPrice());
        } else {
            updatePriceWithPromotion();
        }
    }

    /**
     * Below the minimum, the promotion is shown with the plain total, and dish marks are redrawn
     * if the promotion has unsupported dishes. Otherwise the discounted total is shown.
     */
    public final void updatePriceWithPromotion() {
        if (isBelowMinimumOrder()) {
            view.showPromotion(promotion);
            view.showAmount(cart.calculateTotalPrice());
            if (promotion.isHaveUnsupportedDishes()) {
                view.showDishes(cart.getDishes(), hasUnsupportedDishesInCart());
            }
        } else {
            view.showPromotionDiscount(promotion,
                    cart.getDiscount(promotion));
            view.showAmount(cart.calculateTotalPriceWithPromotion(promotion));
        }
    }

    @Override
    public void resetPlacingOrder() {
        placingOrder = false;
    }

    /**
     * Needs cart supplier and merchant address to be set; the picker is scoped to that supplier id
     * and city.
     */
    @Override
    public void showPromotionPicker() {
        view.showPromotionProgress(promotion, cart.getSupplier()
                .getId(), cart.getMerchantAddress()
                .getCityId());
    }

    /**
     * ZALOPAYAPP flow: creates the order and hands the returned token to the payment app through
     * onPaymentModelLoaded.
     */
    public final void placeZaloPayOrder(OrderParam body) {
        view.showLoadingDialog();
        initServiceSession();
        subscribe(
                checkoutPrefs.createZaloAppOrder(eateryId, body),
                this::onPaymentModelLoaded,
                this::onCreateOrderError);
    }

    /**
     * CC and FULLPAYMENT end here. The app transaction id is converted to a String and passed to
     * the view with FULLPAYMENT, and a response without data only hides loading.
     */
    private void onZaloPayFullPaymentResponse(
            final BaseResponse<ZaloPayInfoModel> response) throws Exception {
        view.hideLoadingDialog();
        if (response.getData() == null) {
            return;
        }
        view.showPaymentMethod(String.valueOf(response.getData()
                .getApptransid()), PaymentMethodName.FULLPAYMENT);
    }

    /**
     * EPAYCC and EPAYFULLPAYMENT share this request; buildOrderParam adds the card-token option or
     * bank code that distinguishes them.
     */
    public final void placeEpayOrder(OrderParam body) {
        view.showLoadingDialog();
        initServiceSession();
        subscribe(
                checkoutPrefs.createEPayOrder(eateryId, body),
                this::onEpayFullPaymentResponse,
                this::handleOrderError);
    }

    private void onEpayFullPaymentResponse(BaseResponse<EPayInfoModel> response)
            throws Exception {
        view.hideLoadingDialog();
        view.showPaymentMethod(String.valueOf(response.getData()
                .getApptransid()), PaymentMethodName.EPAYFULLPAYMENT);
    }

    /**
     * Sends no request: it only passes the promotion-adjusted total and the param to the view. The
     * order is created later by placeMomoOrder.
     */
    public final void startMomoPayment(OrderParam orderParam) {
        double price = cart.getTotalPriceWithPromotion(promotion);
        view.updateOrderParam(price, 0.0, orderParam);
    }

    public final void placeFullPaymentOrder(OrderParam body) {
        view.showLoadingDialog();
        initServiceSession();
        subscribe(
                checkoutPrefs.createZaloOrder(eateryId, body),
                this::onZaloPayFullPaymentResponse,
                this::handleOrderError);
    }

    /**
     * Sets the client token and the service header and category on ApiClient2. Each order path
     * calls it before its request is made.
     */
    public final void initServiceSession() {
        ApiClient2.setClientToken();
        ApiClient2.setServiceHeaderAndCategory(ShipServiceModel.Losupply.getId());
    }

    /**
     * Dispatches on the selected payment kind; a null selection, null kind or an unlisted kind
     * uses the default order request. Each branch builds its own OrderParam, except
     * MERCHANTWALLET, whose param is built only after the withdraw check.
     */
    public final void placeOrderByPaymentMethod() {
        ApiClient2.setClientToken();
        if (selectedPaymentMethod == null || selectedPaymentMethod.getMethod() == null) {
            placeDefaultOrder();
        } else {
            switch (selectedPaymentMethod.getMethod()) {
                case MOMOPAY:
                    startMomoPayment(buildOrderParam());
                    break;
                case ZALOPAYAPP:
                    placeZaloPayOrder(buildOrderParam());
                    break;
                case CC:
                    placeFullPaymentOrder(buildOrderParam());
                    break;
                case MERCHANTWALLET:
                    // Wallet orders wait for the withdraw request check: DONE, CANCEL or an HttpException
                    // with code() equal to 404 lets the order go ahead, anything else stops.
                    checkMerchantWallet();
                    break;
                case EPAYCC:
                case EPAYFULLPAYMENT:
                    placeEpayOrder(buildOrderParam());
                    break;
                // MERCHANT_DEBT is refused when the last saved invoice status is DISABLE, or when
                // no invoice is known. Each refusal resets placingOrder and loading before showing
                // its message.
                case MERCHANT_DEBT:
                    if (LoshipPreferences.requireInstance()
                            .getLastInvoiceStatus() == InvoiceStatus.DISABLE) {
                        placingOrder = false;
                        view.hideLoadingDialog();
                        view.clearPromotion();
                        view.showNoNetwork();
                    } else if (invoice == null) {
                        placingOrder = false;
                        view.hideLoadingDialog();
                        view.clearPromotion();
                        view.showEmptyCart();
                    } else {
                        placeMerchantDebtOrder();
                    }
                    break;
                case FULLPAYMENT:
                    placeFullPaymentOrder(buildOrderParam());
                    break;
                default:
                    placeDefaultOrder();
            }
        }
    }

    /**
     * Only MERCHANTWALLET uses this check, through loadDebtStatus.
     */
    public final void checkMerchantWallet() {
        loadDebtStatus();
    }

    /**
     * Only an HttpException whose code() is 404 continues to the wallet order; every other error leaves through
     * onBack.
     */
    private void onWithdrawStatusError(final Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 404) {
                placeOrderWithWallet(buildOrderParam());
            } else {
                view.onBack();
            }
        } else {
            view.onBack();
        }
    }

    /**
     * A null response or status leaves through onBack. DONE or CANCEL places the wallet order, and
     * any other status resets placingOrder and refreshes the view instead.
     */
    private void onWithdrawStatusLoaded(WithdrawModel withdrawModel)
            throws Exception {
        if (withdrawModel == null || withdrawModel.getStatus() == null) {
            view.onBack();
        } else {
            if (withdrawModel.getStatus() == WithdrawStatus.DONE || withdrawModel.getStatus() == WithdrawStatus.CANCEL) {
                placeOrderWithWallet(buildOrderParam());
            } else {
                placingOrder = false;
                view.refresh2();
            }
        }
    }

    /**
     * Sets the mode flag, notifies a merchant switch, and posts UPDATE_CONSIDERATE on the bus. It
     * then reloads dishes and invoices for the switched context.
     */
    @Override
    public void enableConsiderateMode() {
        considerateMode = true;
        view.showLoadingDialog();
        EateryUseCase.getSharedInstance()
                .notifySwitchMerchant();
        EventBus.getInstance()
                .post(new Event("UPDATE_CONSIDERATE"));
        loadCartDishes();
        loadInvoices();
    }

    public final void loadCartDishes() {
        subscribe(
                checkoutPrefs.getDishesSubject(),
                this::onCartDishesLoaded,
                this::onCartSyncError);
    }

    /**
     * An empty result falls back to loadChangedDishes. Each dish is merged under the preferences
     * eatery id, and a dish with a group switches eateryId and the cart supplier to the group's
     * eatery, the last such dish winning. The merged list is saved through updateDishes before the
     * eatery is reloaded.
     */
    private void onCartDishesLoaded(List<DishModel> dishModels)
            throws Exception {
        if (dishModels == null || dishModels.size() == 0) {
            loadChangedDishes();
            return;
        }
        List<DishModel> dishes = cart.getDishes();
        int eterysId = LoshipPreferences.requireInstance()
                .getEatery()
                .getId();
        for (DishModel dish : dishModels) {
            cart.addDishBeNameDish(dish, eterysId);
            if (dish.getGroupDish() != null) {
                eateryId = dish.getGroupDish()
                        .getEateryId();
                cart.setSupplierId(eateryId);
            }
        }
        dishes = cart.getDishes();
        view.showDishes(dishes, false);
        view.showCountdown(eateryId);
        updateDishes(dishes);
        loadCurrentEatery();
    }

    private void onCartSyncError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        view.hideLoadingDialog();
        view.onBack();
    }

    /**
     * Fallback when the dishes subject gives nothing; the server is asked which cart dishes
     * changed.
     */
    public final void loadChangedDishes() {
        subscribe(
                buildChangeDishesRequest(),
                this::onDishesChanged,
                this::onDishesChangeError);
    }

    /**
     * Same merge as onCartDishesLoaded, except that it continues with loadSupplier so the supplier
     * matches a possibly changed eateryId. An empty response changes nothing.
     */
    private void onDishesChanged(BaseResponse<List<DishModel>> response)
            throws Exception {
        if (response == null || response.getData() == null || response.getData()
                .size() == 0) {
            return;
        }
        List<DishModel> cartDishes = cart.getDishes();
        int eterysId = LoshipPreferences.requireInstance()
                .getEatery()
                .getId();
        for (DishModel dish : response.getData()) {
            cart.addDishBeNameDish(dish, eterysId);
            if (dish.getGroupDish() != null) {
                eateryId = dish.getGroupDish()
                        .getEateryId();
                cart.setSupplierId(eateryId);
            }
        }
        cartDishes = cart.getDishes();
        view.showDishes(cartDishes, false);
        view.showCountdown(eateryId);
        updateDishes(cartDishes);
        loadSupplier();
    }

    private void onDishesChangeError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        view.hideLoadingDialog();
        view.onBack();
    }

    private void onSupplierError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.dismiss();
        throwable.printStackTrace();
    }

    private void onSupplierDetailsError(Throwable throwable)
            throws Exception {
        throwable.printStackTrace();
        view.hideLoadingDialog();
        view.dismiss();
    }

    /**
     * Uses the preferences eatery id, not the supplier field, and the comma-joined cart dish ids.
     */
    public final Observable buildChangeDishesRequest() {
        int eateryId = LoshipPreferences.requireInstance()
                .getEatery()
                .getId();
        MerchantOrderApi api = ApiClient2.createService(MerchantOrderApi.class);
        String url = "https://shop-api.example/v7.1/" +
                "eatery-items/supplies/change-dishes?eateryId=" + eateryId + "&dishIds=" + buildDishIds();
        return api.getChangeDishes(url);
    }

    /**
     * Joins cart dish ids with commas and no trailing comma. For example, ids 12, 7 and 30 give
     * 12,7,30, and an empty or null dish list gives an empty string.
     */
    public final String buildDishIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (cart.getDishes() == null || cart.getDishes()
                .size() == 0) {
            return stringBuilder.toString();
        }

        for (int i = 0; i < cart.getDishes()
                .size(); i++) {
            if (i == cart.getDishes()
                    .size() - 1) {
                stringBuilder.append(cart.getDishes()
                        .get(i)
                        .getId());
            } else {
                stringBuilder.append(cart.getDishes()
                        .get(i)
                        .getId());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Reloads eatery info, which restarts the supplier chain, then reloads config and invoices and
     * reapplies any stored promotion.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadEateryInfo();
        loadConfigAndInvoices();
        restorePromotion();
        // Recalculate the shipping fee once dish changes settle
        addDisposable(
                dishChangeSubject.debounce(500L, TimeUnit.MILLISECONDS)
                        .compose(SchedulerProvider.defaultScheduler())
                        .subscribe(this::onDebounceTimeout, Throwable::printStackTrace));
    }

    /**
     * The Boolean value is ignored: any settled emission reloads the fee with the last known
     * distance. For example, three list changes within 200 ms produce one request about 500 ms
     * after the last change.
     */
    private void onDebounceTimeout(Boolean isCountdownFinish) throws Exception {
        loadShippingFees(distance);
    }

    /**
     * Stores non-empty sensor lines even when it then returns early. The order is not placed while
     * one is already in progress or the supplier is unknown. Below the promotion minimum, the
     * discount prompt is shown. When free shipping is reachable, a milestone or service-fee prompt
     * with the current fee is shown. Only otherwise does it run the same recipient check and
     * dispatch as onPlaceOrderClicked.
     */
    @Override
    public void onTrackingDataReady(List<String> sensorData) {
        view.showProgress();
        if (sensorData != null && sensorData.size() > 0) {
            this.sensorData = sensorData;
        }
        if (placingOrder || cart == null || cart.getSupplier() == null) {
            return;
        }

        if (isBelowMinimumOrder()) {
            view.showDiscount(promotion);
            view.clearPromotion();
        } else if (freeShippingEligible) {
            if (cart.getShippingFee()
                    .isFirstMilestoneFreeShipping()) {
                view.showDistance(cart.getEstimateOrderFee()
                        .getShippingFee());
            } else {
                view.showServiceFee(cart.getEstimateOrderFee()
                        .getShippingFee());
            }
            view.clearPromotion();
        } else {
            if (cart.getMerchantAddress()
                    .isRecipientChanged()) {
                if (TextUtils.isEmpty(recipientPhone) || recipientPhone.length() == 1 || TextUtils.isEmpty(
                        recipientName) || recipientName.length() == 1) {
                    view.showEmptyOrders();
                    return;
                }
            }
            view.showLoadingDialog();
            placingOrder = true;
            initServiceSession();
            placeOrderByPaymentMethod();
        }

    }

    /**
     * Uses the preferences eatery id, so onMerchantLoaded stores the buyer side as merchant and
     * then continues into the supplier chain.
     */
    public final void loadEateryInfo() {
        view.showLoadingDialog();
        int eteryId = LoshipPreferences.requireInstance()
                .getEatery()
                .getId();
        EateryService service = ApiClient2.createService(EateryService.class);
        subscribe(
                service.getEateryByUrl("https://profile-api.example/v1.2/" + String.format("eateries/%s", Integer.valueOf(eteryId))),
                this::onMerchantLoaded,
                this::onEateryLoadError);
    }

    /**
     * Builds a full OrderParam for the estimate, which also logs a place-order analytics event on
     * each call.
     */
    @Override
    public void estimateOrderFee() {
        addDisposable(checkoutPrefs.createPromotionOrderFee(buildOrderParam(), eateryId)
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(this::showEstimatedTime, this::onEstimatedTimeError));
    }

    private void showEstimatedTime(EstimatedTimeModel estimatedTimeModel) throws Exception {
        view.showEstimatedTime(estimatedTimeModel);

    }

    /**
     * On failure the view gets a placeholder model with empty strings and a true flag instead of
     * an error.
     */
    private void onEstimatedTimeError(Throwable throwable) throws Exception {
        view.showEstimatedTime(new EstimatedTimeModel("", "", true));
    }

    /**
     * Passes the token and a listener to the view. Success fetches the finished order by
     * transaction id. Failure or a missing payment app resets placingOrder and shows a dialog
     * built here.
     */
    private void onPaymentModelLoaded(BaseResponse<PaymentModel> response)
            throws Exception {

        String info = response.getData()
                .getZpTransToken();
        view.showInfo(info, new PaymentListener() {
            @Override
            public void onError() {
                final ConfirmImageDialog confirm = ConfirmImageDialog.newInstance();
                confirm.setDescription(ResourceUtils2.getString(R.string.dialog_error_payment));
                confirm.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back));
                placingOrder = false;
                view.hideLoadingDialog();
                view.showPaymentOptions(confirm);
            }

            @Override
            public void onNotInstalled() {
                final ConfirmImageDialog confirm = ConfirmImageDialog.newInstance();
                confirm.setDescription(ResourceUtils2.getString(R.string.dialog_notInstalled_zaloPay));
                confirm.setDeclineText(ResourceUtils2.getString(R.string.actionbar_back));
                confirm.setAcceptText(ResourceUtils2.getString(R.string.tv_continue));
                placingOrder = false;
                view.hideLoadingDialog();
                view.showPaymentOptions(confirm);
            }

            @Override
            public void onSuccess(String transactionId) {
                placeOrderWithToken(transactionId);

            }
        });
    }

    /**
     * momoPaymentRequest is set before buildOrderParam runs, because the MOMOPAY case copies it
     * into the param. The amount is the promotion-adjusted total.
     */
    @Override
    public void placeMomoOrder(String data, String customerNumber) {
        MomoPaymentRequest request = new MomoPaymentRequest();
        request.setAmount(
                cart.getTotalPriceWithPromotion(
                        promotion));
        request.setCustomerNumber(customerNumber);
        request.setData(data);
        momoPaymentRequest = request;
        initServiceSession();
        subscribe(
                checkoutPrefs.createMomoOrder(eateryId, buildOrderParam()),
                this::onMomoOrderCreated,
                this::handleOrderError);
    }

    /**
     * Reads preferences profile and eatery, cart merchant, both addresses and dishes, so they must
     * all be loaded first. Every call also logs an analytics event.
     */
    public final OrderParam buildOrderParam() {
        OrderParam orderParam = new OrderParam();
        orderParam.setConfirmed(isConfirmed());

        // Only carts opened from a source order send its id; all others send null explicitly.
        if (fromSourceOrder) {
            orderParam.setSourceOrderId(cart.getSourceOrderId());
        } else {
            orderParam.setSourceOrderId(null);
        }

        int merchantId = LoshipPreferences.requireInstance()
                .getEatery()
                .getId();
        ShippingAddressModel shippingAddressModel = cart.getMerchantAddress();
        ShippingAddressModel address = cart.getSupplierAddress();
        // Name and phone start as the profile's and are replaced further down by the cart address
        // values when the recipient was changed.
        orderParam.setName(LoshipPreferences.requireInstance()
                .getProfileModel()
                .getName()
                .getFull());
        orderParam.setDistrictId("0");

        if (shippingAddressModel.getAddress() != null) {
            orderParam.setAddress(shippingAddressModel.getAddress());
        }

        orderParam.setPhone(LoshipPreferences.requireInstance()
                .getProfileModel()
                .getProfile()
                .phoneNumber);
        // Distance is truncated, not rounded: 1234.9 is sent as 1234, both here and in the route.
        orderParam.setDistance((int) cart.getDistance());
        orderParam.setBuyerEateryId(cart.getMerchant()
                .getId());
        orderParam.setBuyInSameBranch(true);
        orderParam.setInvoice(cart.isInvoice());
        if (cart.getInvoiceId() != null) {
            orderParam.setEateryInvoiceId(cart.getInvoiceId());
        }

        List<OrderLineParam> lines = new ArrayList<>();
        for (DishModel dish : cart.getDishes()) {
            lines.add(
                    new OrderLineParam(dish.getId(), dish.getQuantity()));
        }
        orderParam.setLines(lines);

        // Route runs from the supplier address to the merchant address, with the destination
        // stamped with the preferences eatery id and the recipient-changed flag.
        RouteParam routeParam = new RouteParam();
        routeParam.setDistance((int) cart.getDistance());
        routeParam.setSource(RouteStopParam.parse(address));
        RouteStopParamDest dest = RouteStopParamDest.parse(shippingAddressModel);
        dest.setEateryId(merchantId);
        boolean isRecipientChanged = cart.getMerchantAddress()
                .isRecipientChanged();
        dest.setRecipientChanged(isRecipientChanged);
        routeParam.setDestination(dest);
        orderParam.setRoutes(routeParam);
        if (promotion != null) {
            orderParam.setPromotionCode(promotion.getCode());
        }

        // The tracking payload is rebuilt on each call from the latest stored sensor lines.
        if (sensorData != null) {
            orderParam.setTrackingData(
                    buildTrackingData(sensorData));
        }
        orderParam.setNote(note);
        if (cart.getMerchantAddress()
                .isRecipientChanged()) {
            orderParam.setName(cart.getMerchantAddress()
                    .getName());
            orderParam.setPhone(cart.getMerchantAddress()
                    .getPhoneNumber());
        }

        CreateOrderPaymentData paymentData = new CreateOrderPaymentData();
        if (cart.getPaymentMethod() != null) {
            paymentData.setPaymentMethod(cart.getPaymentMethod()
                    .getMethod());
        }
        // The payment kind decides the extra data: EPAYCC asks for a card token, EPAYFULLPAYMENT
        // sends a bank code when hasBankCode is true, and MOMOPAY attaches the saved request.
        // Other kinds send only the method.
        if (cart.getPaymentMethod() != null) {
            switch (cart.getPaymentMethod()
                    .getMethod()) {
                case EPAYCC:
                    paymentData.setPaymentOption(PaymentOptionModel.create_card_token);
                    break;
                case EPAYFULLPAYMENT:
                    if (hasBankCode()) {
                        paymentData.setBankCode(cart.getPaymentMethod()
                                .getPaymentMethod()
                                .getBankModel()
                                .getCode());
                    }
                    break;
                case MOMOPAY:
                    orderParam.setMomoPaymentApp(momoPaymentRequest);
                    break;
                default:
                    break;
            }
        }

        orderParam.setPayment(paymentData);
        AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.OrderReviewScreen().onPlaceOrder(orderParam));
        return orderParam;
    }

    /**
     * Reads the first three comma-separated values as x, y and z. For example, 0.1,0.2,9.8 gives x
     * 0.1, y 0.2, z 9.8. Fewer than three parts returns an empty sensor, and a parse failure
     * returns whatever was set before it.
     */
    public final MotionSensor parseMotionSensor(final String data) {
        MotionSensor motionSensor = new MotionSensor();
        try {
            String str[] = data.split(",");
            if (str.length > 2) {
                for (int i = 0; i < str.length; i++) {
                    motionSensor.setX(
                            Float.parseFloat(str[0]));
                    motionSensor.setY(
                            Float.parseFloat(str[1]));
                    motionSensor.setZ(
                            Float.parseFloat(str[2]));
                }
            }
            return motionSensor;
        } catch (Exception ex) {
            return motionSensor;
        }
    }

    /**
     * Every sensor line becomes one MotionSensor. Device id, build number, location, platform and
     * device name are then added, and the result is returned as signed Base64 JSON.
     */
    public final String buildTrackingData(List<String> mSensorDatas) {
        Long unixtime = System.currentTimeMillis() / 1000L;
        Long timeStartSession = LoshipPreferences.requireInstance()
                .getTimeStartSession();
        // Seconds since the session start saved in preferences; for example, now 1000 and start
        // 940 give a duration of 60.
        Long timeFormSession = unixtime - timeStartSession;
        List<MotionSensor> motionSensors = new ArrayList<MotionSensor>();

        for (int i = 0; i < mSensorDatas.size(); i++) {
            MotionSensor motionSensor = parseMotionSensor(
                    mSensorDatas.get(i));
            motionSensors.add(motionSensor);
        }

        TrackingData trackingData = new TrackingData();
        trackingData.setMotionSensor(motionSensors);
        trackingData.setDeviceId(DeviceUtils.getDeviceId());
        try {
            PackageInfo pInfo = ResourceUtils2.getContext()
                    .getPackageManager()
                    .getPackageInfo(ResourceUtils2.getContext()
                            .getPackageName(), 0);
            int version = pInfo.versionCode;
            trackingData.setAppBuildNumber(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Location is added only with permission and a known fix; any failure is printed and the
        // payload is sent without coordinates.
        try {
            if (LocationHelper.hasLocationPermission(ResourceUtils2.getContext())) {

                Location location = LocationHelper.getInstance()
                        .getLocation();
                if (location != null) {
                    trackingData.setDeviceLat(location.getLatitude());
                    trackingData.setDeviceLng(location.getLongitude());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Android")
                .append(" ");
        builder.append(Build.VERSION.RELEASE);
        String platform = builder.toString();
        trackingData.setPlatform(platform);
        trackingData.setAndroidVersion(Build.VERSION.RELEASE);
        trackingData.setDevice(Build.MODEL);
        // The detected device name is used only while the view reports loading and the name is
        // non-empty; otherwise the default device name is sent.
        if (view.isLoading() && DeviceNameUtils.getDeviceName() != null && !TextUtils.isEmpty(
                DeviceNameUtils.getDeviceName())) {
            trackingData.setDeviceName(DeviceNameUtils.getDeviceName());
        } else {
            trackingData.setDeviceName(DeviceNameUtils.getDefaultDeviceName());
        }

        trackingData.setDuration(timeFormSession);
        // Server time is the device time in seconds minus the stored offset; for example, 1000
        // with an offset of 5 gives 995.
        trackingData.setServerTime(unixtime - LoshipPreferences.requireInstance()
                .getDiffServerTime());
        String result = new Gson().toJson(trackingData, TrackingData.class);
        // NO_WRAP keeps the encoded JSON on a single line with no line breaks.
        String message = Base64.encodeToString(result.getBytes(), Base64.NO_WRAP);
        // Payload is the Base64 JSON followed by its signature
        String format = String.format("%s.%s", message, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), message));
        return format;
    }

}
