package lozi.payment.payment_sdk.domain.entities.payments;

import lozi.payment.payment_sdk.domain.entities.BaseModel;

/**
 * A bank a payment can go through: its code, names and logo, and whether the user picked it.
 */
public class BankModel extends BaseModel {
    private String code;
    private String name;
    private String alias;
    private String image;
    private boolean isSelected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
