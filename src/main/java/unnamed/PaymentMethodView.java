package unnamed;

import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;

/**
 * The bank list's presenter: loads the banks of a payment method, filters them by a search text,
 * marks the tapped bank and keeps the chosen bank's code on the payment method in use.
 */
public interface PaymentMethodView extends BaseView2 {
    void loadBanks(PaymentMethodName name);

    void search(String query);

    void setSelectedBankCode(String bankCode);

    void selectBank(BankModel bank);
}
