/*
 * Lists what the payment presenter can ask of the contract payment screen. It can show or hide
 * loading, show the merchant and total amount, and show or remove a payment method. It can start
 * payment in one of three ways: in-app with the amount, fee and order, through ZaloPay with a
 * transaction token and listener, or on a web page for other methods. It can also show errors and
 * warnings and finally the paid contract.
 */
package unnamed;

import lozi.loship_merchant.models.contracts_merchant.ContractsOrderParam;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;

/**
 * The contract payment screen as ContractPaymentPresenter drives it (ContractsMerchantFragment).
 */
public interface ContractsMerchantView extends MvpView {
    void showLoading();

    void hideLoading();

    void showMerchantInfo(EaterySojuModel merchant);

    void showTotalAmount(double amount);

    void showPaymentMethodSelection(PaymentFeeMethod method, PaymentCardFee fee, boolean selected);

    void removePaymentMethod();

    void startLoPayment(double amount, double fee, ContractsOrderParam orderParam);

    /**
     * The listener passed here receives the outcome of the ZaloPay flow that the token starts.
     */
    void startZaloPayment(String zpTransToken, PaymentListener listener);

    void openPaymentWeb(String transactionId, PaymentMethodName paymentMethodName);

    void showConfirmImageDialog(ConfirmImageDialog dialogMessage);

    void showErrorDialog(int errorCode);

    void showReadyToPickUpError();

    void showWithdrawWarning();

    void openMerchantSwitcher();

    /**
     * The arguments are the paid contract's id, the payment time as the server sent it, and the
     * merchant's name.
     */
    void showContractSuccess(int id, String paidByEateryManagerAt, String nameMerchant);
}
