/*
 * Lets BankAccountFormPresenter drive the bank account form: field warnings and errors, loading
 * and messages, a duplicate-card dialog, filling in an existing account, and the saved or finished
 * outcome.
 */
package unnamed;

import lozi.loship_merchant.models.withdraw.BillingBankAccount;

/**
 * What BankAccountFormPresenter shows on the bank account form (BillingBankAccountFragment).
 */
public interface BillingBankAccountView extends MvpView {
    void hideBankWarning();

    void hideCityWarning();

    void onBillingAccountSaved(BillingBankAccount billingBankAccount);

    void bindBillingBankAccount(BillingBankAccount billingBankAccount);

    void showAccountNumberError();

    void showCardExistDialog();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void finishWithResult();

    void onError(String message);
}
