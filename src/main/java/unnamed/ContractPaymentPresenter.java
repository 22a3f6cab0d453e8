/*
 * loadData fetches the eatery, saves it, records its id, shows the join fee, then loads fee
 * methods and restores the stored payment method, refreshing wallet data when the method is the
 * wallet or unset. A tap runs submitPayment, which uses WhenMappings to pick one order endpoint
 * per method and builds the request body with buildOrderParam from the eatery's join fee. Web and
 * app flows come back with a transaction id that is looked up as a contract, and a wallet payment
 * first checks for a pending withdrawal. A contract lookup or wallet order that succeeds ends in
 * updateContractView, and every failure of an order-creation call goes through handleError. Each
 * subscription is registered through addDisposable.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.WalletModel;
import lozi.loship_merchant.models.WithdrawModel;
import lozi.loship_merchant.models.WithdrawStatus;
import lozi.loship_merchant.models.contracts_merchant.ContractsModel;
import lozi.loship_merchant.models.contracts_merchant.ContractsOrderParam;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.order.CreateOrderPaymentData;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.ErrorResponse;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.EPayInfoModel;
import lozi.payment.payment_sdk.domain.entities.payments.MomoPaymentRequest;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentOptionModel;
import lozi.payment.payment_sdk.domain.entities.payments.ZaloPayInfoModel;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.LazyKt;
import retrofit2.HttpException;

/**
 * Drives payment of the eatery's contract join fee: loads the eatery, resolves a payment method
 * and sends the order to the endpoint for that method. paymentInProgress blocks a second submit.
 * handleError, onPaymentCancelled, onVerifyError, the default branch of submitPayment, the
 * ZaloPay listener's error and not-installed ends and a withdraw check that stops the payment
 * clear it.
 */
public final class ContractPaymentPresenter extends BasePresenter3<ContractsMerchantView> implements ContractsMerchantPresenter {
    public boolean paymentInProgress;
    /**
     * Null until onEateryLoaded runs; while it is null every join-fee read in this class falls
     * back to 0.0 and updateContractView shows an empty eatery name.
     */
    public EaterySojuModel eatery;
    /**
     * Stays -1 until onEateryLoaded copies the loaded eatery's id, so the wallet, fee and
     * getEatery requests built before then carry -1 in their paths.
     */
    public int eateryId = -1;
    /**
     * Starts as DefaultMOMO and is replaced by the stored method in loadSelectedMethod or by a
     * wallet entry in onMerchantWalletFound; onMerchantWalletLoaded changes it in place by setting
     * its wallet balance.
     */
    public PaymentFeeMethod selectedMethod = PaymentFeeMethod.DefaultMOMO;
    /**
     * Each repository delegate is built by its factory the first time its getter is called, not in
     * the constructor, and Kotlin's lazy then returns that same value on later calls.
     */
    public final Lazy walletRepository$delegate;

    public final EateryUseCase getWalletRepository() {
        return (EateryUseCase) this.walletRepository$delegate.getValue();
    }
    public final Lazy contractRepository$delegate;

    public final EateryUseCase getContractRepository() {
        return (EateryUseCase) this.contractRepository$delegate.getValue();
    }
    public final Lazy paymentFeeRepository$delegate;

    public final PaymentUseCase getPaymentFeeRepository() {
        return (PaymentUseCase) this.paymentFeeRepository$delegate.getValue();
    }
    public final Lazy orderRepository$delegate;

    public final OrderUseCase getOrderRepository() {
        return (OrderUseCase) this.orderRepository$delegate.getValue();
    }


    /**
     * Written by buildMomoParam just before it calls buildOrderParam, whose MOMOPAY branch
     * attaches this object to the order; it is never reset afterwards.
     */
    public MomoPaymentRequest momoRequest;

    /**
     * Only wires the four lazy repositories; no request runs until loadData is called.
     */
    public ContractPaymentPresenter(ContractsMerchantView view) {
        super(view);
        walletRepository$delegate = LazyKt.lazy(WalletRepositoryFactory.INSTANCE);
        paymentFeeRepository$delegate = LazyKt.lazy(PaymentFeeRepositoryFactory.INSTANCE);
        orderRepository$delegate = LazyKt.lazy(OrderRepositoryFactory.INSTANCE);
        contractRepository$delegate = LazyKt.lazy(ContractRepositoryFactory.INSTANCE);
    }

    // Lets the ZaloPay listener reach the view.
    public static final MvpView viewOf(ContractPaymentPresenter presenter) {
        return presenter.view;
    }

    // Lets the ZaloPay listener request the contract.
    public static final void requestContractFor(ContractPaymentPresenter presenter, String zpTransId) {
        presenter.requestContract(zpTransId);
    }

    @Override
    public void loadData() {
        final ContractPaymentPresenter presenter = this;
        Observable<EaterySojuModel> observable = this.getContractRepository().getEaterySoju().compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(model -> onEateryLoaded(presenter, model), error -> logThrowable(error)));
        this.observeEvents();
    }

    /**
     * Each call adds another bus subscription, so calling loadData twice makes every CHANGE_METHOD
     * event reload the method twice.
     */
    public final void observeEvents() {
        final ContractPaymentPresenter presenter = this;
        addDisposable(EventBus.getEvents().subscribe(event -> onEventReceived(presenter, event)));
    }

    /**
     * A null stored method keeps the current selection. The selection is shown right away and may
     * be shown again when refreshMethodState's request finishes, with the wallet entry or the
     * balance filled in.
     */
    public final void loadSelectedMethod() {
        PaymentFeeMethod method = this.getOrderRepository().getPaymentFeeMethod();
        if (!(method == null)) {
            this.selectedMethod = method;
        }
        this.refreshMethodState();
        this.view.showPaymentMethodSelection(this.selectedMethod, null, false);
    }

    /**
     * Asks for the advertised fee methods combined with the eatery's wallets, both paths built
     * from eateryId; onMerchantWalletFound then switches to the wallet entry if the list holds
     * one.
     */
    public final void loadMerchantWallet() {
        final ContractPaymentPresenter presenter = this;
        String walletsUrl = "https://api.shop.example/v4/users/me/eateries/" + this.eateryId + "/wallets";
        String feesUrl = "https://api.shop.example/v4/eateries/" + this.eateryId + "/contract/payment-fees";
        this.view.showLoading();
        Observable<List<PaymentFeeMethod>> observable = this.getPaymentFeeRepository().getAdvertisedFeeMethodsWithWalletsAlt(walletsUrl, feesUrl).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(list -> onMerchantWalletFound(presenter, list), error -> onMerchantWalletError(presenter, error)));
    }

    /**
     * Runs only for MERCHANTWALLET from submitPayment; the current withdraw request decides in
     * onWithdrawStatusChecked or onWithdrawStatusError whether payFee runs.
     */
    public final void loadWithdrawStatus() {
        final ContractPaymentPresenter presenter = this;
        this.view.showLoading();
        Observable<WithdrawModel> observable = this.getWalletRepository().getWithdrawCurrentRequest().compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(model -> onWithdrawStatusChecked(presenter, model), error -> onWithdrawStatusError(presenter, error)));
    }

    /**
     * Creates the wallet-paid contract order; success goes to updateContractView through
     * onPayContractSuccess, failure to handleError.
     */
    public final void payFee(ContractsOrderParam pay) {
        final ContractPaymentPresenter presenter = this;
        this.view.showLoading();
        Observable<ContractsModel> observable = this.getOrderRepository().createMerchantWalletContractsOrder(pay).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(model -> onPayContractSuccess(presenter, model), error -> onContractError(presenter, error)));
    }

    /**
     * Same request as loadMerchantWallet, but onPaymentMethodsLoaded ignores the list, and success
     * and failure alike continue to loadSelectedMethod, so a selection is shown even when the
     * request fails.
     */
    public final void loadPaymentFees() {
        final ContractPaymentPresenter presenter = this;
        this.view.showLoading();
        String feesUrl = "https://api.shop.example/v4/eateries/" + this.eateryId + "/contract/payment-fees";
        String walletsUrl = "https://api.shop.example/v4/users/me/eateries/" + this.eateryId + "/wallets";
        Observable<List<PaymentFeeMethod>> observable = this.getPaymentFeeRepository().getAdvertisedFeeMethodsWithWalletsAlt(walletsUrl, feesUrl).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(list -> onPaymentMethodsLoaded(presenter, list), error -> onWalletEmptyError(presenter, error)));
    }

    /**
     * A method with a null name or null payment method, or COD, looks for a wallet entry among the
     * fee methods; MERCHANTWALLET fetches the balance; any other method triggers no request.
     */
    public final void refreshMethodState() {
        if ((this.selectedMethod.getMethod() == null) || (this.selectedMethod.getPaymentMethod() == null) || (this.selectedMethod.getMethod() == PaymentMethodName.COD)) {
            this.loadMerchantWallet();
        } else if (!(this.selectedMethod.getMethod() != PaymentMethodName.MERCHANTWALLET)) {
            this.view.showLoading();
            final ContractPaymentPresenter presenter = this;
            Observable<WalletModel> observable = this.getWalletRepository().getWallet().compose(SchedulerProvider.applySchedulers());
            addDisposable(observable.subscribe(model -> onMerchantWalletLoaded(presenter, model), error -> onWalletError(presenter, error)));
        }

    }

    /**
     * Used for ZALOPAYAPP: the server returns a token that onZaloPayToken hands to the app flow,
     * and failures go to onZaloPayError.
     */
    public final void payWithZaloPay(ContractsOrderParam pay) {
        final ContractPaymentPresenter presenter = this;
        this.view.showLoading();
        Observable<BaseResponse> observable = this.getOrderRepository().createZaloAppContractOrder(pay).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(response -> onZaloPayToken(presenter, response), error -> onZaloPayError(presenter, error)));
    }

    /**
     * Used for EPAYCC and EPAYFULLPAYMENT; onEPaySuccess opens the payment web page with the
     * returned app transaction id.
     */
    public final void payEPay(ContractsOrderParam pay) {
        final ContractPaymentPresenter presenter = this;
        this.view.showLoading();
        Observable<BaseResponse> observable = this.getOrderRepository().createEPayContractOrder(pay).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(response -> onEPaySuccess(presenter, response), error -> onEPayError(presenter, error)));
    }

    /**
     * Makes no request itself: it passes the join fee, a second amount of 0.0 and the built order
     * to the view. With no eatery, or a null fee, the first amount is 0.0.
     */
    public final void payOffline(ContractsOrderParam pay) {
        ContractsMerchantView merchantView = this.view;
        EaterySojuModel currentEatery = this.eatery;
        double joinFee = 0.0;
        if (!(currentEatery == null)) {
            Double fee = currentEatery.getCurrentContractJoinFee();
            if (fee != null) {
                joinFee = fee;
            }
        }

        merchantView.startLoPayment(joinFee, 0.0D, pay);
    }

    /**
     * The token becomes the request's data and the second argument its customer number, while the
     * request amount is always the join fee (0.0 without one). momoRequest must be stored before
     * buildOrderParam runs, because that method reads it for MOMOPAY.
     */
    public final ContractsOrderParam buildMomoParam(PaymentFeeMethod type, String token, String amount) {
        MomoPaymentRequest momoPayment = new MomoPaymentRequest();
        EaterySojuModel currentEatery = this.eatery;
        Double joinFee = currentEatery == null ? null : currentEatery.getCurrentContractJoinFee();

        momoPayment.setAmount(joinFee == null ? 0.0D : joinFee.doubleValue());
        momoPayment.setCustomerNumber(amount);
        momoPayment.setData(token);
        this.momoRequest = momoPayment;
        return this.buildOrderParam(type);
    }

    /**
     * A null method maps to -1 and, like any method left out of WhenMappings, takes the default
     * branch. For example, an eatery join fee of 150000.0 with EPAYCC gives amount 150000.0 with
     * the card-token option, while a null fee gives 0.0.
     */
    public final ContractsOrderParam buildOrderParam(PaymentFeeMethod type) {
        BankModel bank = null;
        ContractsOrderParam sojuOrderInfo = new ContractsOrderParam(null, null);
        CreateOrderPaymentData paymentInfo = new CreateOrderPaymentData();
        paymentInfo.setPaymentMethod(type.getMethod());
        PaymentMethodName methodName = type.getMethod();
        int index = methodName == null ? -1
                : WhenMappings.$SwitchMap$lozi$payment$payment_sdk$domain$entities$payments$PaymentMethodName[methodName.ordinal()];
        double joinFee = 0.0D;
        switch (index) {
            case 1: {
                EaterySojuModel currentEatery = this.eatery;
                if (currentEatery != null) {
                    Double fee = currentEatery.getCurrentContractJoinFee();
                    if (fee != null) {
                        joinFee = fee;
                    }
                }
                paymentInfo.setAmount(joinFee);
                // Only EPAYCC asks for a card token to be created; EPAYFULLPAYMENT sends a bank
                // code instead.
                paymentInfo.setPaymentOption(PaymentOptionModel.create_card_token);
                break;
            }
            case 2: {
                EaterySojuModel currentEatery = this.eatery;
                if (currentEatery != null) {
                    Double fee = currentEatery.getCurrentContractJoinFee();
                    if (fee != null) {
                        joinFee = fee;
                    }
                }
                paymentInfo.setAmount(joinFee);
                PaymentMethodModel paymentMethod = type.getPaymentMethod();
                if (paymentMethod != null) {
                    bank = paymentMethod.getBankModel();
                }
                // Falls back to an empty bank code when the method has no payment method, no bank
                // or no bank code.
                String bankCode = "";
                if (bank != null) {
                    String code = bank.getCode();
                    if (code != null) {
                        bankCode = code;
                    }
                }
                paymentInfo.setBankCode(bankCode);
                break;
            }
            // For MOMOPAY the amount travels in momoRequest, so paymentInfo carries only the
            // method name.
            case 5:
                sojuOrderInfo.setMomoPaymentApp(this.momoRequest);
                break;
            // MERCHANTWALLET and every other method send only the method name and the join-fee
            // amount.
            case 7:
            default: {
                EaterySojuModel currentEatery = this.eatery;
                if (currentEatery != null) {
                    Double fee = currentEatery.getCurrentContractJoinFee();
                    if (fee != null) {
                        joinFee = fee;
                    }
                }
                paymentInfo.setAmount(joinFee);
                break;
            }
        }

        // paymentInfo is attached in every branch, so every order carries at least the method
        // name.
        sojuOrderInfo.setPaymentLoshipContract(paymentInfo);
        return sojuOrderInfo;
    }

    /**
     * Sets the in-progress flag and shows loading before branching, so every branch, including the
     * default one, must later clear the flag and hide loading.
     */
    public final void submitPayment() {
        this.paymentInProgress = true;
        this.view.showLoading();
        PaymentMethodName method = this.selectedMethod.getMethod();
        // EPAYCC and EPAYFULLPAYMENT use payEPay, CC and FULLPAYMENT use payByCard, MOMOPAY uses
        // payOffline, ZALOPAYAPP uses payWithZaloPay and MERCHANTWALLET checks withdrawals first;
        // a null method or COD, which has no mapping, ends the attempt here.
        switch (method == null ? -1
                : WhenMappings.$SwitchMap$lozi$payment$payment_sdk$domain$entities$payments$PaymentMethodName[method.ordinal()]) {
            case 1:
            case 2:
                this.payEPay(this.buildOrderParam(this.selectedMethod));
                break;
            case 3:
            case 4:
                this.payByCard(this.buildOrderParam(this.selectedMethod));
                break;
            case 5:
                this.payOffline(this.buildOrderParam(this.selectedMethod));
                break;
            case 6:
                this.payWithZaloPay(this.buildOrderParam(this.selectedMethod));
                break;
            case 7:
                this.loadWithdrawStatus();
                break;
            default:
                this.paymentInProgress = false;
                this.view.hideLoading();
                break;
        }
    }

    /**
     * Used for CC and FULLPAYMENT; onZaloPaySuccess opens the payment web page tagged FULLPAYMENT,
     * and failures go to handleError.
     */
    public final void payByCard(ContractsOrderParam pay) {
        final ContractPaymentPresenter presenter = this;
        this.view.showLoading();
        Observable<BaseResponse> observable = this.getOrderRepository().createZaloPayContractOrder(pay).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(response -> onZaloPaySuccess(presenter, response), error -> onCardPaymentError(presenter, error)));
    }

    /**
     * Does nothing until an eatery is loaded; a null join fee is shown as a total of 0.0.
     */
    public final void showEateryFee() {
        EaterySojuModel currentEatery = this.eatery;
        if (currentEatery == null) {
            return;
        } else {
            this.view.showMerchantInfo(currentEatery);
            Number fee = currentEatery.getCurrentContractJoinFee();
            this.view.showTotalAmount(fee == null ? 0.0D : fee.doubleValue());
        }
    }

    /**
     * Looks the contract up by the app transaction id that came back from a web payment; success
     * shows the contract, and failure only ends the attempt, with no message.
     */
    public final void verifyTransaction(String extraData) {
        final ContractPaymentPresenter presenter = this;
        this.view.showLoading();
        Observable<ContractsModel> observable = this.getOrderRepository().getContractsByAppTransId(extraData).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(model -> onContractFetched(presenter, model), error -> onVerifyError(presenter, error)));
    }

    @Override
    public void cancelWithdraw() {
        this.view.showLoading();
        final ContractPaymentPresenter presenter = this;
        Observable<WithdrawModel> observable = this.getWalletRepository().cancelWithdrawRequest().compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(model -> onWithdrawLoaded(presenter, model), error -> onWithdrawCancelError(presenter, error)));
    }

    @Override
    public void onPayClicked() {
        if (!this.paymentInProgress) {
            this.submitPayment();
        }
    }

    @Override
    public void onPaymentCancelled() {
        this.paymentInProgress = false;
        this.view.hideLoading();
    }

    @Override
    public void onPaymentCompleted(String transactionId) {
        this.verifyTransaction(transactionId);
    }

    @Override
    public void payWithMomo(String token, String amount) {
        this.view.showLoading();
        final ContractPaymentPresenter presenter = this;
        Observable<ContractsModel> observable = this.getOrderRepository().createMomoContractOrder(
                this.buildMomoParam(this.selectedMethod, token == null ? "" : token, amount == null ? "" : amount))
                .compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(model -> onMomoSuccess(presenter, model), error -> onMomoError(presenter, error)));
    }

    /**
     * Runs when the app flow in onZaloPayToken succeeds; the contract is found by that flow's
     * transaction id.
     */
    public final void requestContract(String zpTransId) {
        this.view.showLoading();
        final ContractPaymentPresenter presenter = this;
        Observable<ContractsModel> observable = this.getOrderRepository().getContractsByZpTransId(zpTransId).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(model -> onContractResult(presenter, model), error -> onJoinFeeError(presenter, error)));
    }

    /**
     * Clears the flag before showing the message but leaves loading to the caller; each error
     * handler that calls it also calls hideLoading itself.
     */
    public final void handleError(Throwable error) {
        this.paymentInProgress = false;
        this.showErrorMessage(error);
    }

    /**
     * Non-HTTP errors are only recorded, and an HTTP error whose body has no parsable error list
     * shows nothing either; only the first listed error's code reaches showErrorDialog.
     */
    public final void showErrorMessage(Throwable error) {
        try {
            // Any exception from recording is printed so the error message can still be shown.
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (error instanceof HttpException) {
            // OkHttp's ResponseBody.string() consumes the body, so it can be read only once, here.
            ResponseBody nonSuccessResponse = ((HttpException) error).response().errorBody();

            try {
                ErrorResponse parsed = new com.google.gson.Gson().fromJson(nonSuccessResponse == null ? null : nonSuccessResponse.string(), ErrorResponse.class);
                List<lozi.loship_merchant.models.response.Errors> result = parsed == null ? null : parsed.errors;
                // With two errors in the list, only the first one's code is shown.
                if (!(result == null) && (result.size() > 0)) {
                    lozi.loship_merchant.models.response.Errors errorResponse = result.get(0);
                    this.view.showErrorDialog(errorResponse.errorCode);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A null wallet is ignored and leaves loading visible; otherwise the balance is stored on the
     * selection, which is saved and shown again.
     */
    public static final void onMerchantWalletLoaded(ContractPaymentPresenter presenter, WalletModel wallet) {
        if (!(wallet == null)) {
            presenter.view.hideLoading();
            presenter.selectedMethod.setMoneyWallet(wallet.getBalance());
            presenter.getOrderRepository().setPaymentFeeMethod(presenter.selectedMethod);
            presenter.view.showPaymentMethodSelection(presenter.selectedMethod, null, false);
        }
    }

    /**
     * Takes the first MERCHANTWALLET entry, saves it as the stored method and shows it. For
     * example, with [MOMOPAY, MERCHANTWALLET, CC] the entry at index 1 is chosen; with no wallet
     * entry the selection stays as it was and nothing is shown.
     */
    public static final void onMerchantWalletFound(ContractPaymentPresenter presenter, List list) {
        presenter.view.hideLoading();
        if (!((list == null) || list.isEmpty())) {
            int last = list.size() - 1;
            if (last >= 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    if (((PaymentFeeMethod) list.get(index)).getMethod() == PaymentMethodName.MERCHANTWALLET) {
                        presenter.selectedMethod = (PaymentFeeMethod) list.get(index);
                        presenter.getOrderRepository().setPaymentFeeMethod(presenter.selectedMethod);
                        presenter.view.showPaymentMethodSelection(presenter.selectedMethod, null, false);
                        return;
                    }

                    if (next > last) {
                        return;
                    }
                    index = next;
                }
            }
        }

    }

    /**
     * Only hides loading; the selection is neither changed nor shown again.
     */
    public static final void onMerchantWalletError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        it.printStackTrace();
    }

    /**
     * Saves the refreshed eatery that updateContractView requested, cast to EateryModel.
     */
    public static final void onEateryUpdated(BaseResponse response) {
        LoshipPreferences.requireInstance().saveEatery((EateryModel) response.getData());
    }

    public static final void onEPaySuccess(ContractPaymentPresenter presenter, BaseResponse response) {
        presenter.view.hideLoading();
        presenter.view.openPaymentWeb(((EPayInfoModel) response.getData()).getApptransid().toString(), PaymentMethodName.EPAYFULLPAYMENT);
    }

    /**
     * Contract lookup after the app flow; the contract's join fee and paid-by-manager time go to
     * updateContractView.
     */
    public static final void onContractResult(ContractPaymentPresenter presenter, ContractsModel model) {
        presenter.view.hideLoading();
        presenter.updateContractView(model.getJoinFee(), model.getPaidByEateryManagerAt());
    }

    /**
     * Same completion path as the contract lookups, reached after a wallet-paid order.
     */
    public static final void onPayContractSuccess(ContractPaymentPresenter presenter, ContractsModel model) {
        presenter.view.hideLoading();
        presenter.updateContractView(model.getJoinFee(), model.getPaidByEateryManagerAt());
    }

    public static final void onMomoSuccess(ContractPaymentPresenter presenter, ContractsModel model) {
        presenter.view.hideLoading();
        presenter.updateContractView(model.getJoinFee(), model.getPaidByEateryManagerAt());
    }

    public static final void onMomoError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        presenter.handleError(it);
    }

    /**
     * A null response only hides loading; otherwise the web page opens with the app transaction
     * id.
     */
    public static final void onZaloPaySuccess(ContractPaymentPresenter presenter, BaseResponse it) {
        presenter.view.hideLoading();
        if (!(it == null)) {
            presenter.view.openPaymentWeb(((ZaloPayInfoModel) it.getData()).getApptransid().toString(), PaymentMethodName.FULLPAYMENT);
        }

    }

    public static final void onCardPaymentError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        presenter.handleError(it);
    }

    /**
     * Unlike the other error handlers, this one shows the message before hiding loading.
     */
    public static final void onZaloPayError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.handleError(it);
        it.printStackTrace();
        presenter.view.hideLoading();
    }

    public static final void onZaloPayToken(ContractPaymentPresenter presenter, BaseResponse it) {
        // The token opens the ZaloPay app. Success looks the contract up by ZaloPay transaction
        // id; an error or missing app ends the attempt (the merchant may pay again), hides
        // progress and shows a dialog.
        String zpTransToken = ((PaymentModel) it.getData()).getZpTransToken();
        presenter.view.startZaloPayment(zpTransToken, new PaymentListener() {
            @Override
            public void onError() {
                ConfirmImageDialog dialogMessage = ConfirmImageDialog.newInstance();
                dialogMessage.setDescription(ResourceUtils2.getString(R.string.dialog_error_payment));
                dialogMessage.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back));
                presenter.paymentInProgress = false;
                ((ContractsMerchantView) ContractPaymentPresenter.viewOf(presenter)).hideLoading();
                ContractsMerchantView merchantView = (ContractsMerchantView) ContractPaymentPresenter.viewOf(presenter);
                merchantView.showConfirmImageDialog(dialogMessage);
            }

            @Override
            public void onNotInstalled() {
                // Unlike onError, this dialog sets both decline and accept labels; it is only
                // built here and handed to the view.
                ConfirmImageDialog dialogMessage = ConfirmImageDialog.newInstance();
                dialogMessage.setDescription(ResourceUtils2.getString(R.string.dialog_notInstalled_zaloPay));
                dialogMessage.setDeclineText(ResourceUtils2.getString(R.string.actionbar_back));
                dialogMessage.setAcceptText(ResourceUtils2.getString(R.string.general_action_next));
                presenter.paymentInProgress = false;
                ((ContractsMerchantView) ContractPaymentPresenter.viewOf(presenter)).hideLoading();
                ContractsMerchantView merchantView = (ContractsMerchantView) ContractPaymentPresenter.viewOf(presenter);
                merchantView.showConfirmImageDialog(dialogMessage);
            }

            @Override
            public void onSuccess(String transactionId) {
                ContractPaymentPresenter.requestContractFor(presenter, transactionId);
            }
        });
    }

    /**
     * The balance is not set and the selection is not shown again.
     */
    public static final void onWalletError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        it.printStackTrace();
    }

    /**
     * Error path of payFee, which both the withdraw check and cancelWithdraw lead to.
     */
    public static final void onContractError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        presenter.handleError(it);
    }

    public static final void onEPayError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        presenter.handleError(it);
    }

    public static final void logThrowable(Throwable it) {
        it.printStackTrace();
    }

    public static final void onWithdrawStatusChecked(ContractPaymentPresenter presenter, WithdrawModel it) {
        // A null model or status shows the withdraw error. DONE or CANCEL proceeds to pay, and any
        // other status shows that the withdrawal is not done. Both messages end the attempt, so the
        // merchant may pay again.
        WithdrawStatus status = it == null ? null : it.getStatus();
        if (status == null) {
            presenter.onPaymentCancelled();
            presenter.view.showReadyToPickUpError();
        } else if (!(status == WithdrawStatus.DONE) && !(status == WithdrawStatus.CANCEL)) {
            presenter.onPaymentCancelled();
            presenter.view.showWithdrawWarning();
        } else {
            presenter.payFee(presenter.buildOrderParam(presenter.selectedMethod));
        }

    }

    /**
     * A 404 is taken as no current withdraw request, so the order is created; any other failure
     * ends the attempt through handleError.
     */
    public static final void onWithdrawStatusError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        if (it instanceof HttpException && ((HttpException) it).code() == 404) {
            presenter.payFee(presenter.buildOrderParam(presenter.selectedMethod));
        } else {
            presenter.handleError(it);
        }
    }

    /**
     * Proceeds to the wallet order whatever the cancelled request holds.
     */
    public static final void onWithdrawLoaded(ContractPaymentPresenter presenter, WithdrawModel it) {
        presenter.view.hideLoading();
        presenter.payFee(presenter.buildOrderParam(presenter.selectedMethod));
    }

    /**
     * The null check guards against a view that is already gone.
     */
    public static final void onWithdrawCancelError(ContractPaymentPresenter presenter, Throwable it) {
        ContractsMerchantView merchantView = presenter.view;
        if (merchantView != null) {
            merchantView.hideLoading();
            merchantView.showReadyToPickUpError();
        }
    }

    /**
     * The list is discarded; loadSelectedMethod decides what is shown.
     */
    public static final void onPaymentMethodsLoaded(ContractPaymentPresenter presenter, List list) {
        presenter.view.hideLoading();
        presenter.loadSelectedMethod();
    }

    /**
     * The selection is still restored so the screen has a method even when the request fails.
     */
    public static final void onWalletEmptyError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        presenter.loadSelectedMethod();
        it.printStackTrace();
    }

    public static final void logError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * Error path of requestContract after the app flow reported success.
     */
    public static final void onJoinFeeError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.view.hideLoading();
        presenter.handleError(it);
    }

    public static final void onContractFetched(ContractPaymentPresenter presenter, ContractsModel model) {
        presenter.view.hideLoading();
        presenter.updateContractView(model.getJoinFee(), model.getPaidByEateryManagerAt());
    }

    /**
     * Clears the flag without a message, so the merchant may pay again after a failed lookup.
     */
    public static final void onVerifyError(ContractPaymentPresenter presenter, Throwable it) {
        presenter.paymentInProgress = false;
        presenter.view.hideLoading();
    }

    public static final void onEateryLoaded(ContractPaymentPresenter presenter, EaterySojuModel it) {
        // Only a loaded (non-null) eatery is taken. eateryId must be set before
        // loadPaymentFees, which builds its URLs from it.
        if (it != null) {
            LoshipPreferences.requireInstance().saveEaterySoju(it);
            presenter.eatery = it;
            presenter.eateryId = it.getId();
            presenter.showEateryFee();
            presenter.loadPaymentFees();
        }
    }

    public static final void onEventReceived(ContractPaymentPresenter presenter, Event event) {
        // Kotlin's areEqual tolerates a null key; events with any other key are ignored.
        if (Intrinsics.areEqual(event.getKey(), "CHANGE_METHOD")) {
            presenter.loadSelectedMethod();
        }
    }

    // Refreshes the stored eatery, then shows the contract.
    public final void updateContractView(int amount, String dueDate) {
        // The eatery refresh runs on its own and does not delay the success screen; a failure
        // there is only printed. The name comes from the already loaded eatery, or is empty when
        // it is null.
        Observable<BaseResponse> observable = this.getContractRepository().getEatery(this.eateryId).compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(response -> onEateryUpdated(response), error -> logError(error)));
        ContractsMerchantView merchantView = this.view;
        String eateryName = "";
        EaterySojuModel currentEatery = this.eatery;
        if (!(currentEatery == null)) {
            String name = currentEatery.getName();
            if (!(name == null)) {
                eateryName = name;
            }
        }

        merchantView.showContractSuccess(amount, dueDate, eateryName);
    }

    // Maps each payment method to its case number in the switches above.
    public static final class WhenMappings {
        /**
         * Indexed by enum ordinal and read by the switches in buildOrderParam and submitPayment.
         */
        public static final int[] $SwitchMap$lozi$payment$payment_sdk$domain$entities$payments$PaymentMethodName;

        static {
            // Java fills new int arrays with 0, so a method left unmapped here, such as COD, gets
            // 0 and falls to the default branch.
            int[] mapping = new int[PaymentMethodName.values().length];
            mapping[PaymentMethodName.EPAYCC.ordinal()] = 1;
            mapping[PaymentMethodName.EPAYFULLPAYMENT.ordinal()] = 2;
            mapping[PaymentMethodName.CC.ordinal()] = 3;
            mapping[PaymentMethodName.FULLPAYMENT.ordinal()] = 4;
            mapping[PaymentMethodName.MOMOPAY.ordinal()] = 5;
            mapping[PaymentMethodName.ZALOPAYAPP.ordinal()] = 6;
            mapping[PaymentMethodName.MERCHANTWALLET.ordinal()] = 7;
            $SwitchMap$lozi$payment$payment_sdk$domain$entities$payments$PaymentMethodName = mapping;
        }
    }
}
