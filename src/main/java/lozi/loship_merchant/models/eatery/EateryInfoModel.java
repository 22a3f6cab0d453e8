/*
 * Adds three boolean flags to ShippingFeeModel. Only isHonored has a setter here; isCheckedIn and
 * isActive have getters only.
 */
package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.ShippingFeeModel;

public class EateryInfoModel extends ShippingFeeModel {

    private boolean isCheckedIn;

    private boolean isHonored;

    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    public boolean isHonored() {
        return isHonored;
    }

    public void setHonored(boolean honored) {
        isHonored = honored;
    }
}
