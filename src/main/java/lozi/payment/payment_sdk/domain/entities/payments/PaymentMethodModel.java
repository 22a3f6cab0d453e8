package lozi.payment.payment_sdk.domain.entities.payments;

import lozi.payment.payment_sdk.domain.entities.BaseModel;

/**
 * Describes a payment method: its name, id, whether tokenization is on and whether a bank must be
 * chosen, plus the BankModel picked for it.
 */
public class PaymentMethodModel extends BaseModel {

    private boolean isTokenizationEnabled;
    private boolean isBankRequired;
    private int id;

    private PaymentMethodName method;

    /**
     * No constructor sets this; it is only assigned through setBankModel.
     */
    private BankModel bankModel;

    public PaymentMethodModel() {
    }

    public PaymentMethodModel(PaymentMethodName method) {
        this.method = method;
    }

    public PaymentMethodModel(PaymentMethodName method, int id, boolean isTokenizationEnabled, boolean isBankRequired, double a) {
        this.method = method;
        this.id = id;
        this.isTokenizationEnabled = isTokenizationEnabled;
        this.isBankRequired = isBankRequired;
    }

    public BankModel getBankModel() {
        return bankModel;
    }

    public int getId() {
        return id;
    }

    public PaymentMethodName getMethod() {
        return method;
    }

    public boolean isBankRequired() {
        return isBankRequired;
    }

    public boolean isTokenizationEnabled() {
        return isTokenizationEnabled;
    }

    public void setBankModel(BankModel bankModel) {
        this.bankModel = bankModel;
    }

    public void setBankRequired(boolean bankRequired) {
        isBankRequired = bankRequired;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(PaymentMethodName method) {
        this.method = method;
    }

    public void setTokenizationEnabled(boolean tokenizationEnabled) {
        isTokenizationEnabled = tokenizationEnabled;
    }
}
