/*
 * Request payload for creating a payment transaction. It carries an amount, an optional deposit,
 * the chosen method and option, and a bank code, each null until its setter runs.
 */
package lozi.payment.payment_sdk.domain.entities.payments;

import lozi.payment.payment_sdk.domain.entities.BaseModel;

public class CreateTransactionPaymentData extends BaseModel {

    /**
     * Boxed Double, so an unset amount stays null instead of 0.0, and Gson leaves null fields out
     * unless serializeNulls is enabled.
     */
    private Double amount;
    private Double depositAmount;
    private PaymentMethodName paymentMethod;
    private PaymentOptionModel paymentOption;
    private String bankCode;

    public Double getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public Double getDepositAmount() {
        return depositAmount;
    }

    public PaymentMethodName getPaymentMethod() {
        return paymentMethod;
    }

    public PaymentOptionModel getPaymentOption() {
        return paymentOption;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setPaymentMethod(PaymentMethodName paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentOption(PaymentOptionModel paymentOption) {
        this.paymentOption = paymentOption;
    }
}
