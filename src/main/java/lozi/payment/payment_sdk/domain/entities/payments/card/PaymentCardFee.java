/*
 * Carries a card together with the fee method that applies to it, the owning eatery id, the
 * issuing bank model and three flags (selection, tokenization, order done). The accessors only
 * read and write fields. The fee method sits behind two getter/setter pairs over one field, and
 * the number fragments use shorter accessor names than their fields.
 */
package lozi.payment.payment_sdk.domain.entities.payments.card;

import lozi.payment.payment_sdk.domain.entities.BaseModel;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;

public class PaymentCardFee extends BaseModel {


    private int id;

    private String prefixNumber;

    private String postfixNumber;

    private PaymentCartType type;

    private String image;

    /**
     * One field behind two accessor pairs, getPaymentFee/setPaymentFee and
     * getPaymentMethodFee/setPaymentMethodFee, so a write through either setter is seen by both
     * getters.
     */
    private PaymentFeeMethod paymentMethodFee;

    /**
     * Neither constructor sets this, so it stays 0 until setEateryId is called.
     */
    private int eateryId;

    private boolean isSelected;

    private boolean isTokenizationEnabled;

    private boolean orderStatusDone;

    private BankModel paymentBank;


    public PaymentCardFee() {
    }

    public int getEateryId() {
        return eateryId;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public BankModel getPaymentBank() {
        return paymentBank;
    }

    /**
     * Reads the same field as getPaymentMethodFee below.
     */
    public PaymentFeeMethod getPaymentFee() {
        return paymentMethodFee;
    }

    public PaymentFeeMethod getPaymentMethodFee() {
        return paymentMethodFee;
    }

    /**
     * Returns postfixNumber; unlike PaymentCard, the accessors here are named getPostfix and
     * getPrefix rather than after the fields.
     */
    public String getPostfix() {
        return postfixNumber;
    }

    public String getPrefix() {
        return prefixNumber;
    }

    public PaymentCartType getType() {
        return type;
    }
    public boolean isOrderStatusDone() {
        return orderStatusDone;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public boolean isTokenizationEnabled() {
        return isTokenizationEnabled;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderStatusDone(boolean orderStatusDone) {
        this.orderStatusDone = orderStatusDone;
    }

    public void setPaymentBank(BankModel paymentBank) {
        this.paymentBank = paymentBank;
    }

    /**
     * Writes the same field as setPaymentMethodFee.
     */
    public void setPaymentFee(PaymentFeeMethod paymentMethodFee) {
        this.paymentMethodFee = paymentMethodFee;
    }

    public void setPaymentMethodFee(PaymentFeeMethod paymentMethodFee) {
        this.paymentMethodFee = paymentMethodFee;
    }

    public void setPostfix(String postfixNumber) {
        this.postfixNumber = postfixNumber;
    }

    public void setPrefix(String prefixNumber) {
        this.prefixNumber = prefixNumber;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public void setTokenizationEnabled(boolean tokenizationEnabled) {
        isTokenizationEnabled = tokenizationEnabled;
    }

    public void setType(PaymentCartType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Labels the number fragments "prefix" and "postfix" rather than by their field names, and
        // nests the toString output of the fee method and the bank.
        return "PaymentCardFee{" +
                "id=" + id +
                ", prefix='" + prefixNumber + '\'' +
                ", postfix='" + postfixNumber + '\'' +
                ", type=" + type +
                ", image='" + image + '\'' +
                ", paymentMethodFee=" + paymentMethodFee +
                ", eateryId=" + eateryId +
                ", isSelected=" + isSelected +
                ", isTokenizationEnabled=" + isTokenizationEnabled +
                ", orderStatusDone=" + orderStatusDone +
                ", paymentBank=" + paymentBank +
                '}';
    }

    /**
     * Leaves eateryId at 0, all three flags false and paymentBank null.
     */
    public PaymentCardFee(int id, String prefixNumber, String postfixNumber, PaymentCartType type, String image, PaymentFeeMethod paymentMethodFee) {
        this.id = id;
        this.prefixNumber = prefixNumber;
        this.postfixNumber = postfixNumber;
        this.type = type;
        this.image = image;
        this.paymentMethodFee = paymentMethodFee;
    }
}
