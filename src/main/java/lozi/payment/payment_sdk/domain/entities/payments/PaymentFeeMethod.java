/*
 * One payment method offered with its fee, optional wallet balance and method details, plus two UI
 * flags for selected and unavailable. DefaultCOD and DefaultMOMO are shared zero-fee entries built
 * for COD and MOMOPAY.
 */
package lozi.payment.payment_sdk.domain.entities.payments;

import lozi.payment.payment_sdk.domain.entities.BaseModel;

public class PaymentFeeMethod extends BaseModel {
    /**
     * Both defaults have id 0, no PaymentMethodModel and no wallet amount. Their setters change
     * the one shared instance.
     */
    public static PaymentFeeMethod DefaultCOD = new PaymentFeeMethod(PaymentMethodName.COD, 0);
    public static PaymentFeeMethod DefaultMOMO = new PaymentFeeMethod(PaymentMethodName.MOMOPAY, 0);

    private PaymentMethodModel paymentMethod;
    private PaymentMethodName method;
    private double moneyWallet;
    private double fee;
    private int id;
    /**
     * Both flags start false and change only through setSelected and setNonAvailable.
     */
    private boolean isSelected;
    private boolean isNonAvailable;

    public PaymentFeeMethod() {
    }

    /**
     * The int fee is widened to double, and id stays 0.
     */
    public PaymentFeeMethod(PaymentMethodName method, int fee) {
        this.method = method;
        this.fee = fee;
    }

    public PaymentFeeMethod(int id, PaymentMethodName method, double fee) {
        this.id = id;
        this.method = method;
        this.fee = fee;
    }

    /**
     * The only constructor that also attaches a PaymentMethodModel.
     */
    public PaymentFeeMethod(int id, PaymentMethodName method, double fee, PaymentMethodModel paymentMethod) {
        this.id = id;
        this.method = method;
        this.fee = fee;
        this.paymentMethod = paymentMethod;
    }

    public double getFee() {
        return fee;
    }

    public int getId() {
        return id;
    }

    public PaymentMethodName getMethod() {
        return method;
    }

    public double getMoneyWallet() {
        return moneyWallet;
    }

    public PaymentMethodModel getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isNonAvailable() {
        return isNonAvailable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(PaymentMethodName method) {
        this.method = method;
    }

    public void setMoneyWallet(double moneyWallet) {
        this.moneyWallet = moneyWallet;
    }

    public void setNonAvailable(boolean nonAvailable) {
        isNonAvailable = nonAvailable;
    }

    public void setPaymentMethod(PaymentMethodModel paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
