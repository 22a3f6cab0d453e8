package lozi.ship.model;

import lozi.loship_merchant.models.BaseModel;

/**
 * The fee for distance beyond distanceToApply metres: perKmFee for each started kilometre, never
 * less than minFee.
 */
public class ExtraDistanceFeeModel extends BaseModel {
    private double distanceToApply;
    private double minFee;
    private double perKmFee;

    public double getDistanceToApply() {
        return distanceToApply;
    }

    public double getMinFee() {
        return minFee;
    }

    public double getPerKmFee() {
        return perKmFee;
    }
}
