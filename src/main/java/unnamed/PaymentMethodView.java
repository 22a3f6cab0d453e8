package unnamed;

import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;

/**
 * View contract for showing the chosen payment method, card number, expiry date and bank.
 */
public interface PaymentMethodView extends BaseView2 {
    void showPaymentMethod(PaymentMethodName name);

    void showCardNumber(String cardNumber);

    void showExpiryDate(String expiryDate);

    void showSelectedBank(BankModel bank);
}
