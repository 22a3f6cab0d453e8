/*
 * Holds one saved payment card as a plain data object: its number fragments, alias, image, holder
 * name, card type and whether it is the selected card. Every setter stores its argument as is,
 * with no checks, so any field may be null or empty until a caller fills it.
 */
package lozi.payment.payment_sdk.domain.entities.payments.card;

import lozi.payment.payment_sdk.domain.entities.BaseModel;

public class PaymentCard extends BaseModel {

    private int id;

    private String suffixNumber;

    private String alias;

    private String image;

    private String holderName;


    /**
     * Held as a PaymentCartType, whose constants carry the Gson names "atm" and "credit".
     */
    private PaymentCartType type;

    /**
     * The setter's parameter is named selected, so its bare assignment reaches this field without
     * needing this.
     */
    private boolean isSelected;

    private String prefixNumber;

    private String postfixNumber;

    public PaymentCard() {
    }

    public String getAlias() {
        return alias;
    }

    public String getHolderName() {
        return holderName;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPostfixNumber() {
        return postfixNumber;
    }

    public String getPrefixNumber() {
        return prefixNumber;
    }

    public String getSuffixNumber() {
        return suffixNumber;
    }

    public PaymentCartType getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPostfixNumber(String postfixNumber) {
        this.postfixNumber = postfixNumber;
    }

    public void setPrefixNumber(String prefixNumber) {
        this.prefixNumber = prefixNumber;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSuffixNumber(String suffixNumber) {
        this.suffixNumber = suffixNumber;
    }

    public void setType(PaymentCartType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field, with string values wrapped in single quotes; a field that was never
        // set prints as null.
        return "PaymentCard{" +
                "id=" + id +
                ", suffixNumber='" + suffixNumber + '\'' +
                ", alias='" + alias + '\'' +
                ", image='" + image + '\'' +
                ", holderName='" + holderName + '\'' +
                ", type=" + type +
                ", isSelected=" + isSelected +
                ", prefixNumber='" + prefixNumber + '\'' +
                ", postfixNumber='" + postfixNumber + '\'' +
                '}';
    }

    /**
     * Sets everything except prefixNumber and postfixNumber, which stay null until their setters
     * are called.
     */
    public PaymentCard(int id, String suffixNumber, String alias, String image, String holderName, PaymentCartType type, boolean isSelected) {
        this.id = id;
        this.suffixNumber = suffixNumber;
        this.alias = alias;
        this.image = image;
        this.holderName = holderName;
        this.type = type;
        this.isSelected = isSelected;
    }
}
