/*
 * Holds the payment part of an order: method, option, amount, bank code and an optional saved card
 * id.
 */
package lozi.loship_merchant.models.order;

import lozi.loship_merchant.models.BaseModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentOptionModel;

public class CreateOrderPaymentData extends BaseModel {

    private PaymentMethodName paymentMethod;
    private PaymentOptionModel paymentOption;
    private double amount;
    /**
     * A new instance starts with an empty bank code rather than null, though setBankCode can still
     * store null.
     */
    private String bankCode = "";
    /**
     * A nullable Integer, so an unset id differs from a set one inside the object, even though the
     * getter hides that difference.
     */
    private Integer paymentCardId = null;

    public double getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * A null card id reads as 0, so callers cannot tell an unset card from an id of 0. The int
     * setter can never put null back.
     */
    public int getPaymentCardId() {
        return paymentCardId == null ? 0 : paymentCardId;
    }

    public PaymentMethodName getPaymentMethod() {
        return paymentMethod;
    }

    public PaymentOptionModel getPaymentOption() {
        return paymentOption;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setPaymentCardId(int paymentCardId) {
        this.paymentCardId = paymentCardId;
    }

    public void setPaymentMethod(PaymentMethodName paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentOption(PaymentOptionModel paymentOption) {
        this.paymentOption = paymentOption;
    }
}
