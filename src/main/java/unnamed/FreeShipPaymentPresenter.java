/*
 * Drives a screen that buys a shipping-fee package for the eatery stored in preferences.
 * showFreeShip reads that eatery, subscribes to the package use case's streams, and loads the
 * package list and the payment fee methods. submitPayment then branches on selectedPaymentMethod
 * to a submit helper; the merchant-wallet branch first checks the current withdraw request. Each
 * repository call is composed with SchedulerProvider.applySchedulers and kept through
 * addDisposable, and its result goes to a static callback that takes the presenter and updates the
 * view or reaches onOrderIdReady. eateryId, selectedPaymentMethod and paymentInProgress are shared
 * by all these paths, and eateryId stays -1 until showFreeShip has run.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.WalletModel;
import lozi.loship_merchant.models.WithdrawModel;
import lozi.loship_merchant.models.WithdrawStatus;
import lozi.loship_merchant.models.ads.MomoRequestParam;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.models.free_ship.FreeShipOrderParam;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.ErrorResponse;
import lozi.payment.payment_sdk.domain.entities.payments.EPayInfoModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentModel;
import lozi.payment.payment_sdk.domain.entities.payments.ZaloPayInfoModel;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import retrofit2.HttpException;

public final class FreeShipPaymentPresenter extends BasePresenter3<PaymentView> implements FreeShipView {
    /**
     * Supplies order params through buildOrderParam and buildMomoOrderParam, holds the selected
     * package, and feeds the five streams subscribeEvents listens to. It also receives
     * sendMomoRequest and notifySuccess.
     */
    public final FreeShipPackageUsecase orderManager = FreeShipPackageUsecase.companion.getInstance();
    /**
     * Used only for the wallet balance and for reading or cancelling the current withdraw request.
     */
    public final EateryUseCase walletRepository = EateryUseCase.companion.getInstance();
    /**
     * Stays -1 until showFreeShip reads the eatery from preferences, and remains -1 when none is
     * stored. Every request path and order param built here uses it.
     */
    public int eateryId = -1;
    /**
     * Creates the order for each payment method, looks packages up by transaction id, and holds
     * the payment fee method that refreshSelectedPaymentMethod reads back.
     */
    public final OrderUseCase paymentRepository = OrderUseCase.companion.getInstance();
    /**
     * The package handed to showFreeShip; checkSelectedFreeShip looks for its
     * getShippingFeePackageId() among the loaded packages.
     */
    public FreeShipModel freeShipPackage;
    public EaterySojuModel eatery;
    /**
     * Set by submitPayment and cleared on each failure or reset path. While it is true, showEmpty
     * will not submit again and showContent leaves the progress indicator up.
     */
    public boolean paymentInProgress;
    /**
     * Mutated in place by onWalletLoaded, which writes the wallet balance into this object.
     */
    public PaymentFeeMethod selectedPaymentMethod;

    /**
     * Used only to load fee methods together with wallets, through two URLs built from eateryId.
     */
    public final PaymentUseCase eateryRepository;
    /**
     * Path segment inserted between the eatery id and "/payment-fees" in both fee-loading URLs.
     */
    public final String shippingFeePackagesPath;

    public FreeShipPaymentPresenter(PaymentView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.shippingFeePackagesPath = "/shipping-fee-packages";
        PaymentFeeMethod paymentFeeMethod = PaymentFeeMethod.DefaultMOMO;
        Intrinsics.checkNotNullExpressionValue(paymentFeeMethod, "DefaultMOMO");
        // DefaultMOMO is the method in effect until refreshSelectedPaymentMethod or
        // selectMerchantWallet replaces it, so submitPayment starts with a non-null selection.
        this.selectedPaymentMethod = paymentFeeMethod;
        this.eateryRepository = PaymentUseCase.companion.currentInstance();
    }

    /**
     * If showFreeShip was given a package, looks in the loaded list for one whose getId() Intrinsics.areEqual
     * pairs with its getShippingFeePackageId(). With no match, including an empty list, the view's
     * hideLoading is called. A match, or no stored package, does nothing.
     */
    public final void checkSelectedFreeShip(List<FreeShipModel> freeShipPackages) {
        Object found;
        FreeShipModel freeShipModel = this.freeShipPackage;
        if (freeShipModel != null) {
            Iterator<FreeShipModel> it = freeShipPackages.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                } else {
                    found = it.next();
                    // Intrinsics.areEqual treats two nulls as equal, so a loaded package with a
                    // null id matches a stored package whose getShippingFeePackageId() is also
                    // null.
                    if (Intrinsics.areEqual(((FreeShipModel) found).getId(), freeShipModel.getShippingFeePackageId())) {
                        break;
                    }
                }
            }
            if (((FreeShipModel) found) == null) {
                PaymentView paymentView = this.view;
                if (paymentView == null) {
                    return;
                }
                paymentView.hideLoading();
            }
        }
    }

    /**
     * Looks the package up by app transaction id for the current eateryId. On success
     * onFreeShipUpdated reports the package id. On error onTransactionError only clears
     * paymentInProgress and hides progress, with no message.
     */
    public final void confirmTransaction(String transactionId) {
        Observable<BaseResponse<FreeShipModel>> freeShipByAppTransId = this.paymentRepository.getFreeShipByAppTransId(this.eateryId, transactionId);
        addDisposable(freeShipByAppTransId.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> FreeShipPaymentPresenter.onFreeShipUpdated(this, response),
                e -> FreeShipPaymentPresenter.onTransactionError(this, e)));
    }

    /**
     * Reports the error, then shows a message. Only an HttpException whose code() is 400 and whose error body
     * can be read ends with a dialog carrying the first error code. Every other path shows the
     * throwable's message, or "" when it has none.
     */
    public final void handleError(Throwable th) {
        // Reporting happens only while featureEnabled is false. A failure while reporting is
        // printed and swallowed, so the user message below is still shown.
        if (!FeatureFlags3.featureEnabled) {
            try {
                FirebaseCrashlytics.getInstance().recordException(th);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String text = "";
        if (th instanceof HttpException) {
            if (((HttpException) th).code() == 400) {
                JsonParser parser = new JsonParser();
                try {
                    ResponseBody body = ((HttpException) th).response().errorBody();
                    Intrinsics.checkNotNull(body);
                    // Anything thrown while reading or mapping the body is caught below and
                    // shown as a message.
                    JsonElement element = parser.parse(body.string());
                    Intrinsics.checkNotNullExpressionValue(element, "parser.parse(throwable.response().errorBody()!!.string())");
                    // errors.get(0) throws on an empty error list; like a malformed body, that
                    // ends in the catch below.
                    int errorCode = new Gson().fromJson(element, ErrorResponse.class).errors.get(0).errorCode;
                    this.view.showDialog(errorCode, "", "");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e.getMessage() == null) {
                        this.view.showMessage("");
                    } else {
                        PaymentView paymentView = this.view;
                        String message = e.getMessage();
                        paymentView.showMessage(message == null ? "" : message);
                    }
                    return;
                }
            }
            // Reached by an HttpException whose code is not 400.
            if (th.getMessage() == null) {
                this.view.showMessage("");
            } else {
                PaymentView paymentView = this.view;
                String message = th.getMessage();
                paymentView.showMessage(message == null ? "" : message);
            }
            return;
        }
        // Reached by any throwable that is not an HttpException.
        if (th.getMessage() == null) {
            this.view.showMessage("");
        } else {
            PaymentView paymentView2 = this.view;
            String message2 = th.getMessage();
            if (message2 != null) {
                text = message2;
            }
            paymentView2.showMessage(text);
        }
    }

    /**
     * Clearing paymentInProgress first lets a later showEmpty call submit the payment again.
     * Progress is hidden before handleError shows the message or dialog.
     */
    public final void handleFailure(Throwable th) {
        this.paymentInProgress = false;
        th.printStackTrace();
        this.view.hideProgress();
        handleError(th);
    }

    /**
     * Takes the view once, and the callbacks use that captured reference. With no view attached,
     * nothing is loaded and no progress is shown.
     */
    public final void loadFreeShipPackages() {
        final PaymentView paymentView = this.view;
        if (paymentView == null) {
            return;
        }
        paymentView.showProgress();
        Observable<List<FreeShipModel>> freeShipPackages = this.orderManager.getFreeShipPackages(this.eateryId);
        addDisposable(freeShipPackages.compose(SchedulerProvider.applySchedulers()).subscribe(
                list -> FreeShipPaymentPresenter.onFreeShipPackagesLoaded(paymentView, this, list),
                e -> FreeShipPaymentPresenter.onFreeShipPackagesError(paymentView, e)));
    }

    /**
     * Called from loadWalletBalance when the selected method is incomplete. On success
     * selectMerchantWallet switches to the wallet method only if the list offers one. Errors are
     * only printed.
     */
    public final void loadPaymentMethods() {
        String walletsUrl = "https://api.example/v7.1/users/me/eateries/" + this.eateryId + "/wallets";
        String paymentFeesUrl = "https://api.example/v7.1/eateries/" + this.eateryId + this.shippingFeePackagesPath + "/payment-fees";
        Observable<List<PaymentFeeMethod>> advertisedFeeMethodsWithWallets = this.eateryRepository.getAdvertisedFeeMethodsWithWallets(walletsUrl, paymentFeesUrl);
        addDisposable(advertisedFeeMethodsWithWallets.compose(SchedulerProvider.applySchedulers()).subscribe(
                list -> FreeShipPaymentPresenter.selectMerchantWallet(this, list),
                e -> FreeShipPaymentPresenter.logPaymentFeesLoadError(e)));
    }

    /**
     * Called by showFreeShip. onPaymentFeesLoaded does not read the returned list; it re-reads the
     * method held by paymentRepository. onPaymentMethodsError does the same refresh and then shows
     * the retry control.
     */
    public final void loadPaymentMethodsAndWallet() {
        String paymentFeesUrl = "https://api.example/v4/eateries/" + this.eateryId + this.shippingFeePackagesPath + "/payment-fees";
        String walletsUrl = "https://api.example/v7.1/users/me/eateries/" + this.eateryId + "/wallets";
        Observable<List<PaymentFeeMethod>> advertisedFeeMethodsWithWallets = this.eateryRepository.getAdvertisedFeeMethodsWithWallets(walletsUrl, paymentFeesUrl);
        addDisposable(advertisedFeeMethodsWithWallets.compose(SchedulerProvider.applySchedulers()).subscribe(
                list -> FreeShipPaymentPresenter.onPaymentFeesLoaded(this, list),
                e -> FreeShipPaymentPresenter.onPaymentMethodsError(this, e)));
    }

    /**
     * Handles three cases: a method missing getMethod() or getPaymentMethod() reloads the fee
     * methods, any non-wallet method does nothing, and MERCHANTWALLET fetches the balance for
     * onWalletLoaded.
     */
    public final void loadWalletBalance() {
        if (this.selectedPaymentMethod.getMethod() == null || this.selectedPaymentMethod.getPaymentMethod() == null) {
            loadPaymentMethods();
        } else if (this.selectedPaymentMethod.getMethod() != PaymentMethodName.MERCHANTWALLET) {
        } else {
            Observable<WalletModel> observeMostRecentWallet = this.walletRepository.getWallet();
            addDisposable(observeMostRecentWallet.compose(SchedulerProvider.applySchedulers()).subscribe(
                    model -> FreeShipPaymentPresenter.onWalletLoaded(this, model),
                    e -> FreeShipPaymentPresenter.logWalletError(e)));
        }
    }

    /**
     * Runs before a wallet-paid order. onWithdrawStatusChanged places the order for status DONE or
     * CANCEL, and onWithdrawCheckError places it on a 404.
     */
    public final void loadWithdrawStatus() {
        Observable<WithdrawModel> withdrawCurrentRequest = this.walletRepository.getWithdrawCurrentRequest();
        addDisposable(withdrawCurrentRequest.compose(SchedulerProvider.applySchedulers()).subscribe(
                model -> FreeShipPaymentPresenter.onWithdrawStatusChanged(this, model),
                e -> FreeShipPaymentPresenter.onWithdrawCheckError(this, e)));
    }

    /**
     * Receives -1 when the package id is null or when the transaction lookup in onZaloPaySuccess
     * fails. notifySuccess runs only after the view has been told.
     */
    public final void onOrderIdReady(int orderId) {
        this.view.hideProgress();
        this.view.showOrderSuccess(orderId);
        this.orderManager.notifySuccess();
    }

    /**
     * eateryId is the id passed by onZaloPayTransactionId; transactionId is the id handed to the
     * listener's onSuccess.
     */
    public final void onZaloPaySuccess(int eateryId, String transactionId) {
        // Both outcomes end in onOrderIdReady: success passes the package id, and failure passes
        // -1, so showOrderSuccess is still called.
        Observable<BaseResponse<FreeShipModel>> freeShipByZpTransId = this.paymentRepository.getFreeShipByZpTransId(eateryId, transactionId);
        addDisposable(freeShipByZpTransId.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> FreeShipPaymentPresenter.onFreeShipCreated(this, response),
                e -> FreeShipPaymentPresenter.onFreeShipCreateError(this, e)));
    }

    /**
     * Places the order charged to the merchant wallet. Only the withdraw-status paths call it,
     * after checking or cancelling a withdraw request.
     */
    public final void placeOrder(FreeShipOrderParam order) {
        this.view.showProgress();
        Observable<BaseResponse<OrderModel>> createMerchantWalletFreeShipOrder = this.paymentRepository.createMerchantWalletFreeShipOrder(this.eateryId, order);
        addDisposable(createMerchantWalletFreeShipOrder.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> FreeShipPaymentPresenter.onOrderPlaced(this, response),
                e -> FreeShipPaymentPresenter.onOrderError(this, e)));
    }

    /**
     * Runs on CHANGE_METHOD events and after fee loading. When paymentRepository holds no method,
     * the current selection is kept. Example: a stored COD method becomes DefaultMOMO, while a
     * stored MERCHANTWALLET method is kept and its balance fetched.
     */
    public final void refreshSelectedPaymentMethod() {
        PaymentFeeMethod paymentFeeMethod = this.paymentRepository.getPaymentFeeMethod();
        if (paymentFeeMethod != null) {
            PaymentMethodName method = paymentFeeMethod.getMethod();
            // Cash on delivery cannot pay for a package, fall back to the default method
            if (method == PaymentMethodName.COD) {
                PaymentFeeMethod paymentFeeMethod2 = PaymentFeeMethod.DefaultMOMO;
                Intrinsics.checkNotNullExpressionValue(paymentFeeMethod2, "DefaultMOMO");
                this.selectedPaymentMethod = paymentFeeMethod2;
            } else {
                this.selectedPaymentMethod = paymentFeeMethod;
            }
        }
        this.view.hideContent();
        loadWalletBalance();
        // Shows the fee for the selection as it is now; the wallet balance arrives later through
        // onWalletLoaded, which calls showCardFee again.
        this.view.showCardFee(this.selectedPaymentMethod, null, false);
    }

    /**
     * Each call adds five subscriptions, and showFreeShip calls it every time it runs. The
     * EventBus subscription has no scheduler and no error handler.
     */
    public final void subscribeEvents() {
        final FreeShipPaymentPresenter freeShipPaymentPresenter = this;
        addDisposable(EventBus.getInstance().subscribe(
                event -> FreeShipPaymentPresenter.onChangeMethodEvent(freeShipPaymentPresenter, event)));
        Observable<MomoRequestParam> momoParamStream = this.orderManager.getMomoParamStream();
        addDisposable(momoParamStream.compose(SchedulerProvider.applySchedulers()).subscribe(
                param -> FreeShipPaymentPresenter.showPaymentSummary(freeShipPaymentPresenter, param),
                e -> FreeShipPaymentPresenter.logMomoRequestError(e)));
        // Total price updates go straight to view.showTotal.
        addDisposable(this.orderManager.getTotalPriceStream().compose(SchedulerProvider.applySchedulers()).subscribe(
                d -> FreeShipPaymentPresenter.updateTotalPrice(freeShipPaymentPresenter, d),
                e -> FreeShipPaymentPresenter.logTotalPriceError(e)));
        // showEateryFees ignores the emitted model and shows the stored eatery with an empty
        // string.
        addDisposable(this.orderManager.getDetailStream().compose(SchedulerProvider.applySchedulers()).subscribe(
                model -> FreeShipPaymentPresenter.showEateryFees(freeShipPaymentPresenter, model),
                e -> FreeShipPaymentPresenter.logEateryFeesError(e)));
        addDisposable(this.orderManager.getSelectedStream().compose(SchedulerProvider.applySchedulers()).subscribe(
                model -> FreeShipPaymentPresenter.showFreeShipDetail(freeShipPaymentPresenter, model),
                e -> FreeShipPaymentPresenter.logFreeShipDetailError(e)));
    }

    /**
     * On success onEPayInfoLoaded passes the response's apptransid as a string, always with
     * EPAYFULLPAYMENT, even when EPAYCC was selected.
     */
    public final void submitEPayOrder(FreeShipOrderParam freeShipOrderParam) {
        this.view.showProgress();
        Observable<BaseResponse<EPayInfoModel>> createEPayFreeShipOrder = this.paymentRepository.createEPayFreeShipOrder(this.eateryId, freeShipOrderParam);
        addDisposable(createEPayFreeShipOrder.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> FreeShipPaymentPresenter.onEPayInfoLoaded(this, response),
                e -> FreeShipPaymentPresenter.onEPayError(this, e)));
    }

    /**
     * Makes no request; it hands orderManager the param with a fee of 0.0. It neither hides
     * progress nor clears paymentInProgress.
     */
    public final void submitFreeOrder(FreeShipOrderParam freeShipOrderParam) {
        this.orderManager.sendMomoRequest(0.0, freeShipOrderParam);
    }

    /**
     * The response carries a zpTransToken, which startZaloPayPayment passes to the view with a
     * listener for the outcome.
     */
    public final void submitMomoOrder(FreeShipOrderParam freeShipOrderParam) {
        this.view.showProgress();
        Observable<BaseResponse<PaymentModel>> createZaloAppFreeShipOrder = this.paymentRepository.createZaloAppFreeShipOrder(this.eateryId, freeShipOrderParam);
        addDisposable(createZaloAppFreeShipOrder.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> FreeShipPaymentPresenter.startZaloPayPayment(this, response),
                e -> FreeShipPaymentPresenter.onZaloPayCallError(this, e)));
    }

    /**
     * Raising the flag before dispatching blocks a second showEmpty submission. Example:
     * ZALOPAYAPP goes to submitMomoOrder and MOMOPAY to submitFreeOrder. A null method or any
     * method not listed in the switch resets the flag and progress.
     */
    public final void submitPayment() {
        this.paymentInProgress = true;
        this.view.showProgress();
        PaymentMethodName method = this.selectedPaymentMethod.getMethod();
        if (method == null) {
            this.paymentInProgress = false;
            this.view.hideProgress();
            return;
        }
        switch (method) {
            case CC:
            case FULLPAYMENT:
                submitZaloPayOrder(this.orderManager.buildOrderParam(this.eateryId, this.selectedPaymentMethod));
                return;
            case ZALOPAYAPP:
                submitMomoOrder(this.orderManager.buildOrderParam(this.eateryId, this.selectedPaymentMethod));
                return;
            case MOMOPAY:
                submitFreeOrder(this.orderManager.buildOrderParam(this.eateryId, this.selectedPaymentMethod));
                return;
            case MERCHANTWALLET:
                loadWithdrawStatus();
                return;
            case EPAYCC:
            case EPAYFULLPAYMENT:
                submitEPayOrder(this.orderManager.buildOrderParam(this.eateryId, this.selectedPaymentMethod));
                return;
            default:
                this.paymentInProgress = false;
                this.view.hideProgress();
                return;
        }
    }

    /**
     * Used for CC and FULLPAYMENT. onZaloPayInfoLoaded passes the apptransid as a string with
     * FULLPAYMENT, and it returns without touching the view when the response is null.
     */
    public final void submitZaloPayOrder(FreeShipOrderParam freeShipOrderParam) {
        this.view.showProgress();
        Observable<BaseResponse<ZaloPayInfoModel>> createZaloPayFreeShipOrder = this.paymentRepository.createZaloPayFreeShipOrder(this.eateryId, freeShipOrderParam);
        addDisposable(createZaloPayFreeShipOrder.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> FreeShipPaymentPresenter.onZaloPayInfoLoaded(this, response),
                e -> FreeShipPaymentPresenter.onZaloPayError(this, e)));
    }

    /**
     * This and the next five handlers only print the stack trace and leave the view unchanged.
     */
    public static final void logEateryFeesError(Throwable th) {
        th.printStackTrace();
    }

    public static final void logFreeShipDetailError(Throwable th) {
        th.printStackTrace();
    }

    public static final void logMomoRequestError(Throwable th) {
        th.printStackTrace();
    }

    public static final void logPaymentFeesLoadError(Throwable th) {
        th.printStackTrace();
    }

    public static final void logTotalPriceError(Throwable th) {
        th.printStackTrace();
    }

    public static final void logWalletError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Only the "CHANGE_METHOD" key triggers a refresh; other events are ignored.
     */
    public static final void onChangeMethodEvent(FreeShipPaymentPresenter freeShipPaymentPresenter, Event event) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event.getKey(), "CHANGE_METHOD")) {
            freeShipPaymentPresenter.refreshSelectedPaymentMethod();
        }
    }

    public static final void onCreateOrderError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        freeShipPaymentPresenter.handleFailure(th);
    }

    /**
     * Hides progress itself, then handleFailure hides it again and shows the error.
     */
    public static final void onEPayError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.hideProgress();
        Intrinsics.checkNotNullExpressionValue(th, "it");
        freeShipPaymentPresenter.handleFailure(th);
    }

    /**
     * Hands the transaction id to view.selectPaymentMethod, which continues the payment in the
     * view.
     */
    public static final void onEPayInfoLoaded(FreeShipPaymentPresenter freeShipPaymentPresenter, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.hideProgress();
        freeShipPaymentPresenter.view.selectPaymentMethod(((EPayInfoModel) baseResponse.getData()).getApptransid().toString(), PaymentMethodName.EPAYFULLPAYMENT);
    }

    /**
     * Reports -1 as the order id before hiding progress, so the view still receives
     * showOrderSuccess.
     */
    public static final void onFreeShipCreateError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.onOrderIdReady(-1);
        freeShipPaymentPresenter.view.hideProgress();
    }

    /**
     * A null package id is reported as -1.
     */
    public static final void onFreeShipCreated(FreeShipPaymentPresenter freeShipPaymentPresenter, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.hideProgress();
        Integer id = ((FreeShipModel) baseResponse.getData()).getId();
        freeShipPaymentPresenter.onOrderIdReady(id == null ? -1 : id.intValue());
    }

    /**
     * Shows the content again so the screen is usable even though no package list arrived.
     */
    public static final void onFreeShipPackagesError(PaymentView paymentView, Throwable th) {
        Intrinsics.checkNotNullParameter(paymentView, "$view");
        th.printStackTrace();
        paymentView.hideProgress();
        paymentView.showContent();
    }

    /**
     * Uses the view captured in loadFreeShipPackages. The first package (firstOrNull) is selected and its
     * detail notified before checkSelectedFreeShip runs against the whole list.
     */
    public static final void onFreeShipPackagesLoaded(PaymentView paymentView, FreeShipPaymentPresenter freeShipPaymentPresenter, List list) {
        Intrinsics.checkNotNullParameter(paymentView, "$view");
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        paymentView.hideProgress();
        FreeShipPackageUsecase freeShipPackageUsecase = freeShipPaymentPresenter.orderManager;
        Intrinsics.checkNotNullExpressionValue(list, "freeShipPackages");
        // An empty list selects null, since firstOrNull returns null.
        freeShipPackageUsecase.selectPackage((FreeShipModel) kotlin.collections.CollectionsKt.firstOrNull(list));
        freeShipPaymentPresenter.orderManager.notifyDetail();
        freeShipPaymentPresenter.checkSelectedFreeShip(list);
        freeShipPaymentPresenter.orderManager.notifySelected();
        freeShipPaymentPresenter.orderManager.notifyTotalPrice();
    }

    public static final void onFreeShipUpdated(FreeShipPaymentPresenter freeShipPaymentPresenter, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.hideProgress();
        Integer id = ((FreeShipModel) baseResponse.getData()).getId();
        freeShipPaymentPresenter.onOrderIdReady(id == null ? -1 : id.intValue());
    }

    /**
     * Does not hide progress itself; onOrderIdReady hides it.
     */
    public static final void onOrderCreated(FreeShipPaymentPresenter freeShipPaymentPresenter, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.onOrderIdReady(((OrderModel) baseResponse.getData()).getId());
    }

    public static final void onOrderError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.hideProgress();
        Intrinsics.checkNotNullExpressionValue(th, "it");
        freeShipPaymentPresenter.handleFailure(th);
    }

    public static final void onOrderPlaced(FreeShipPaymentPresenter freeShipPaymentPresenter, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.hideProgress();
        freeShipPaymentPresenter.onOrderIdReady(((OrderModel) baseResponse.getData()).getId());
    }

    public static final void onPaymentFeesLoaded(FreeShipPaymentPresenter freeShipPaymentPresenter, List list) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.refreshSelectedPaymentMethod();
    }

    /**
     * Still refreshes, so the stored or current method and its fee are shown before the retry
     * control.
     */
    public static final void onPaymentMethodsError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.refreshSelectedPaymentMethod();
        freeShipPaymentPresenter.view.showRetry();
        th.printStackTrace();
    }

    /**
     * Error path of showLoading's withdraw cancellation; it calls the PaymentView's showLoading,
     * not this presenter's method.
     */
    public static final void onPaymentViewError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        PaymentView paymentView = freeShipPaymentPresenter.view;
        if (paymentView != null) {
            paymentView.showLoading();
        }
    }

    public static final void onTransactionError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.paymentInProgress = false;
        freeShipPaymentPresenter.view.hideProgress();
    }

    /**
     * A null wallet is ignored. Otherwise the balance is written into the selected method object,
     * that same object is stored in paymentRepository, and the fee is shown again.
     */
    public static final void onWalletLoaded(FreeShipPaymentPresenter freeShipPaymentPresenter, WalletModel walletModel) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        if (walletModel == null) {
            return;
        }
        freeShipPaymentPresenter.selectedPaymentMethod.setMoneyWallet(walletModel.getBalance());
        freeShipPaymentPresenter.paymentRepository.setPaymentFeeMethod(freeShipPaymentPresenter.selectedPaymentMethod);
        freeShipPaymentPresenter.view.showCardFee(freeShipPaymentPresenter.selectedPaymentMethod, null, false);
    }

    /**
     * Error path of loadWithdrawStatus; progress is hidden before the branch below.
     */
    public static final void onWithdrawCheckError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.hideProgress();
        // Any throwable other than an HttpException, and any HttpException whose code() is not 404, goes to the view's
        // showLoading.
        if (!(th instanceof HttpException)) {
            freeShipPaymentPresenter.view.showLoading();
        } else if (((HttpException) th).code() == 404) {
            // No withdrawal request exists, so the wallet can be charged
            freeShipPaymentPresenter.placeOrder(freeShipPaymentPresenter.orderManager.buildOrderParam(freeShipPaymentPresenter.eateryId, freeShipPaymentPresenter.selectedPaymentMethod));
        } else {
            freeShipPaymentPresenter.view.showLoading();
        }
    }

    /**
     * A non-null result of cancelWithdrawRequest places the wallet order; a null result does
     * nothing.
     */
    public static final void onWithdrawRequested(FreeShipPaymentPresenter freeShipPaymentPresenter, WithdrawModel withdrawModel) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        if (withdrawModel == null) {
            return;
        }
        freeShipPaymentPresenter.placeOrder(freeShipPaymentPresenter.orderManager.buildOrderParam(freeShipPaymentPresenter.eateryId, freeShipPaymentPresenter.selectedPaymentMethod));
    }

    /**
     * Four outcomes: a null model or null status calls view.showLoading, DONE and CANCEL both
     * place the wallet order, and any other status calls view.showEmpty.
     */
    public static final void onWithdrawStatusChanged(FreeShipPaymentPresenter freeShipPaymentPresenter, WithdrawModel withdrawModel) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        if ((withdrawModel == null ? null : withdrawModel.getStatus()) == null) {
            freeShipPaymentPresenter.view.showLoading();
        } else if (withdrawModel.getStatus() != WithdrawStatus.DONE) {
            if (withdrawModel.getStatus() != WithdrawStatus.CANCEL) {
                freeShipPaymentPresenter.view.showEmpty();
                return;
            }
            freeShipPaymentPresenter.placeOrder(freeShipPaymentPresenter.orderManager.buildOrderParam(freeShipPaymentPresenter.eateryId, freeShipPaymentPresenter.selectedPaymentMethod));
        } else {
            freeShipPaymentPresenter.placeOrder(freeShipPaymentPresenter.orderManager.buildOrderParam(freeShipPaymentPresenter.eateryId, freeShipPaymentPresenter.selectedPaymentMethod));
        }
    }

    public static final void onZaloPayCallError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        freeShipPaymentPresenter.handleFailure(th);
        th.printStackTrace();
        freeShipPaymentPresenter.view.hideProgress();
    }

    public static final void onZaloPayError(FreeShipPaymentPresenter freeShipPaymentPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        freeShipPaymentPresenter.handleFailure(th);
    }

    /**
     * Hands the transaction id to view.selectPaymentMethod.
     */
    public static final void onZaloPayInfoLoaded(FreeShipPaymentPresenter freeShipPaymentPresenter, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        if (baseResponse == null) {
            return;
        }
        freeShipPaymentPresenter.view.selectPaymentMethod(((ZaloPayInfoModel) baseResponse.getData()).getApptransid().toString(), PaymentMethodName.FULLPAYMENT);
    }

    /**
     * The first MERCHANTWALLET entry wins; it is stored in paymentRepository and its fee shown.
     * With no such entry, or a null or empty list, the selection is unchanged.
     */
    public static final void selectMerchantWallet(FreeShipPaymentPresenter freeShipPaymentPresenter, List list) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        if (list == null || list.isEmpty()) {
            return;
        }
        // Picks the merchant wallet from the offered methods, if present
        int lastIndex = list.size() - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                if (((PaymentFeeMethod) list.get(index)).getMethod() == PaymentMethodName.MERCHANTWALLET) {
                    PaymentFeeMethod paymentFeeMethod = (PaymentFeeMethod) list.get(index);
                    freeShipPaymentPresenter.selectedPaymentMethod = paymentFeeMethod;
                    freeShipPaymentPresenter.paymentRepository.setPaymentFeeMethod(paymentFeeMethod);
                    freeShipPaymentPresenter.view.showCardFee(freeShipPaymentPresenter.selectedPaymentMethod, null, false);
                    return;
                } else if (next > lastIndex) {
                    return;
                } else {
                    index = next;
                }
            }
        }
    }

    public static final void showEateryFees(FreeShipPaymentPresenter freeShipPaymentPresenter, FreeShipModel freeShipModel) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.showEateryInfo(freeShipPaymentPresenter.eatery, "");
    }

    public static final void showFreeShipDetail(FreeShipPaymentPresenter freeShipPaymentPresenter, FreeShipModel freeShipModel) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.showFreeShip(freeShipModel);
    }

    /**
     * Casts the param's getAdsWillBeBuy() to FreeShipModel for its total price and getOrderParam()
     * to FreeShipOrderParam, then passes both with the fee to the view.
     */
    public static final void showPaymentSummary(FreeShipPaymentPresenter freeShipPaymentPresenter, MomoRequestParam momoRequestParam) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        freeShipPaymentPresenter.view.showFreeShipOrder(((FreeShipModel) momoRequestParam.getAdsWillBeBuy()).getTotalPrice(), momoRequestParam.getFee(), (FreeShipOrderParam) momoRequestParam.getOrderParam());
    }

    /**
     * The token and a listener go to view.showPaymentError. The listener maps each outcome: error
     * shows the failure dialog, not installed shows the install dialog, and success looks the
     * package up by the returned transaction id.
     */
    public static final void startZaloPayPayment(final FreeShipPaymentPresenter freeShipPaymentPresenter, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        String zpTransToken = ((PaymentModel) baseResponse.getData()).getZpTransToken();
        freeShipPaymentPresenter.view.showPaymentError(zpTransToken, new PaymentListener() {
            @Override
            public final void onError() {
                FreeShipPaymentPresenter.showPaymentFailedDialog(freeShipPaymentPresenter);
            }

            @Override
            public final void onNotInstalled() {
                FreeShipPaymentPresenter.showZaloPayNotInstalledDialog(freeShipPaymentPresenter);
            }

            @Override
            public final void onSuccess(String transactionId) {
                FreeShipPaymentPresenter.onZaloPayTransactionId(freeShipPaymentPresenter, transactionId);
            }
        });
    }

    /**
     * Reads eateryId when the callback fires, not when the payment started.
     */
    public static final void onZaloPayTransactionId(FreeShipPaymentPresenter freeShipPaymentPresenter, String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        freeShipPaymentPresenter.onZaloPaySuccess(freeShipPaymentPresenter.eateryId, transactionId);
    }

    /**
     * The dialog gets a description, a decline text and an accept text. Unlike
     * showPaymentFailedDialog, this leaves paymentInProgress set.
     */
    public static final void showZaloPayNotInstalledDialog(FreeShipPaymentPresenter freeShipPaymentPresenter) {
        ConfirmImageDialog newInstance = ConfirmImageDialog.newInstance();
        newInstance.setDescription(ResourceUtils2.getString(R.string.dialog_notInstalled_zaloPay));
        newInstance.setDeclineText(ResourceUtils2.getString(R.string.actionbar_back));
        newInstance.setAcceptText(ResourceUtils2.getString(R.string.tv_continue));
        freeShipPaymentPresenter.view.hideProgress();
        PaymentView paymentView = freeShipPaymentPresenter.view;
        Intrinsics.checkNotNullExpressionValue(newInstance, "dialogMessage");
        paymentView.showPaymentMethods(newInstance);
    }

    /**
     * Only an accept text is set. Clearing paymentInProgress lets the user submit again after the
     * failure.
     */
    public static final void showPaymentFailedDialog(FreeShipPaymentPresenter freeShipPaymentPresenter) {
        ConfirmImageDialog newInstance = ConfirmImageDialog.newInstance();
        newInstance.setDescription(ResourceUtils2.getString(R.string.dialog_error_payment));
        newInstance.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back));
        freeShipPaymentPresenter.paymentInProgress = false;
        freeShipPaymentPresenter.view.hideProgress();
        PaymentView paymentView = freeShipPaymentPresenter.view;
        Intrinsics.checkNotNullExpressionValue(newInstance, "dialogMessage");
        paymentView.showPaymentMethods(newInstance);
    }

    public static final void updateTotalPrice(FreeShipPaymentPresenter freeShipPaymentPresenter, Double totalPrice) {
        Intrinsics.checkNotNullParameter(freeShipPaymentPresenter, "this$0");
        PaymentView paymentView = freeShipPaymentPresenter.view;
        Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
        paymentView.showTotal(totalPrice);
    }

    /**
     * userPhone falls back to "". The order is built from the eateryId and selected method current at
     * the moment of the call.
     */
    @Override
    public void showConfirmDialog(String dataFromCallback, String userPhone) {
        OrderUseCase orderUseCase = this.paymentRepository;
        int i = this.eateryId;
        FreeShipPackageUsecase freeShipPackageUsecase = this.orderManager;
        PaymentFeeMethod paymentFeeMethod = this.selectedPaymentMethod;
        // A null dataFromCallback throws here, before any request is made.
        Intrinsics.checkNotNull(dataFromCallback);
        if (userPhone == null) {
            userPhone = "";
        }
        Observable<BaseResponse<OrderModel>> createMomoFreeShipOrder = orderUseCase.createMomoFreeShipOrder(i, freeShipPackageUsecase.buildMomoOrderParam(i, paymentFeeMethod, dataFromCallback, userPhone));
        // Success reports the created order's id; failure goes through handleFailure.
        addDisposable(createMomoFreeShipOrder.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> FreeShipPaymentPresenter.onOrderCreated(this, response),
                e -> FreeShipPaymentPresenter.onCreateOrderError(this, e)));
    }

    @Override
    public void onTransactionReceived(String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        // Looks the package up by this app transaction id.
        confirmTransaction(transactionId);
    }

    /**
     * Triggers submitPayment, and does nothing while a payment is already running.
     */
    @Override
    public void showEmpty() {
        if (this.paymentInProgress) {
            return;
        }
        submitPayment();
    }

    /**
     * Entry point. The eatery and eateryId must be set before subscribing and loading, because
     * every request and order param built after this reads eateryId.
     */
    @Override
    public void showFreeShip(FreeShipModel freeShipModel) {
        EaterySojuModel eaterySoju = LoshipPreferences.requireInstance().getEaterySoju();
        this.eatery = eaterySoju;
        this.eateryId = eaterySoju == null ? -1 : eaterySoju.getId();
        this.freeShipPackage = freeShipModel;
        subscribeEvents();
        loadFreeShipPackages();
        loadPaymentMethodsAndWallet();
    }

    /**
     * Cancels the current withdraw request. A non-null result places the wallet order, and an
     * error calls the PaymentView's showLoading.
     */
    @Override
    public void showLoading() {
        Observable<WithdrawModel> cancelWithdrawRequest = this.walletRepository.cancelWithdrawRequest();
        addDisposable(cancelWithdrawRequest.compose(SchedulerProvider.applySchedulers()).subscribe(
                model -> FreeShipPaymentPresenter.onWithdrawRequested(this, model),
                e -> FreeShipPaymentPresenter.onPaymentViewError(this, e)));
    }

    /**
     * Ends the current attempt so showEmpty can submit again.
     */
    @Override
    public void hideLoading() {
        this.paymentInProgress = false;
        this.view.hideProgress();
    }

    /**
     * While a payment is running, the progress indicator stays up.
     */
    @Override
    public void showContent() {
        if (this.paymentInProgress) {
            return;
        }
        this.view.hideProgress();
    }
}
