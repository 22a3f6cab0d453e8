/*
 * Serializable holder of a single double commission value, set through one setter and read through
 * one getter.
 */
package lozi.loship_merchant.models;

public class EateryPartnerShipModel extends BaseModel {

    private double commissionValue;


    public double getCommissionValue() {
        return commissionValue;
    }

    public void setCommissionValue(double commissionValue) {
        this.commissionValue = commissionValue;
    }
}
