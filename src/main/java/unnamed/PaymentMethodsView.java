package unnamed;

import java.util.List;

import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;

/**
 * The payment-method list screen as PaymentMethodPresenter drives it: the main methods, the
 * merchant-wallet rows, the debt rows, the invoice prompts and the confirmed choice.
 */
public interface PaymentMethodsView extends MvpView {
    void registerAdapters();

    void showPaymentMethods(List<? extends PaymentFeeMethod> methods, boolean forAds);

    void addMethodItems(List<? extends PaymentFeeMethod> methods, boolean forAds);

    void showDebtItems(List<? extends PaymentFeeMethod> walletMethods);

    void addDebtItems(List<? extends PaymentFeeMethod> walletMethods);

    void showDebtMethods(List<PaymentFeeMethod> debtMethods);

    void addPaymentFeeItems(List<PaymentFeeMethod> debtMethods);

    void enableContinueButton();

    void onPaymentMethodNameSelected(PaymentMethodName paymentMethod);

    void onPaymentFeeConfirmed(PaymentFeeMethod feeMethod);

    void showTurnOnInvoiceDialog(PaymentFeeMethod feeMethod);

    void showInvalidInvoiceDialog();

    void showErrorMessage();
}
