/*
 * Holds an eatery's fee data and derives distance-based charges from it. The data covers
 * promotions, extra fees, a distance surcharge rule, shipping rates, a minimum fee and a parking
 * fee. The two overloads that take a distance compute a shipping fee and an extra distance fee.
 * Both divide the distance by 1000 before applying a rate. The plain getters and setters only
 * store values.
 */
package lozi.ship.model.eatery;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;
import lozi.ship.model.ExtraDistanceFeeModel;
import lozi.ship.model.ExtraFeesModel;
import lozi.ship.model.PromotionModel;

/**
 * EateryInfo Model
 */
public class EateryInfoModel  extends BaseModel {
    private List<PromotionModel> promotions;
    private List<ExtraFeesModel> extraFees;
    /**
     * Must be non-null before getExtraDistanceFee(double) is called, because that method
     * dereferences it three times.
     */
    private ExtraDistanceFeeModel extraDistanceFee;
    private float shippingFee;
    /**
     * This is the rate getShippingFee(double) multiplies by. The plain shippingFee field is not
     * read there.
     */
    private float currentShippingFee;
    /**
     * Applied as a floor after getShippingFee(double) has rounded the fee down to a multiple of
     * 1000.
     */
    private float minimumShippingFee;
    private int orderCount;
    private boolean isHonored;
    private float parkingFee;

    public float getCurrentShippingFee() {
        return currentShippingFee;
    }

    public void setCurrentShippingFee(float currentShippingFee) {
        this.currentShippingFee = currentShippingFee;
    }

    public float getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(float parkingFee) {
        this.parkingFee = parkingFee;
    }

    public boolean isHonored() {
        return isHonored;
    }

    public void setHonored(boolean honored) {
        isHonored = honored;
    }

    public float getMinimumShippingFee() {
        return minimumShippingFee;
    }

    public void setMinimumShippingFee(float minimumShippingFee) {
        this.minimumShippingFee = minimumShippingFee;
    }

    public List<PromotionModel> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionModel> promotions) {
        this.promotions = promotions;
    }

    public List<ExtraFeesModel> getExtraFees() {
        return extraFees;
    }

    public void setExtraFees(List<ExtraFeesModel> extraFees) {
        this.extraFees = extraFees;
    }

    public ExtraDistanceFeeModel getExtraDistanceFee() {
        return extraDistanceFee;
    }

    public void setExtraDistanceFee(ExtraDistanceFeeModel extraDistanceFee) {
        this.extraDistanceFee = extraDistanceFee;
    }

    public float getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(float shippingFee) {
        this.shippingFee = shippingFee;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * The distance is truncated to an int and the threshold is subtracted. The excess is divided
     * by 1000 and rounded up to whole units, multiplied by the per-km fee, and the min fee acts as
     * a floor. For example, distance 3500.7, threshold 2000 and per-km 5000 give 1500, then
     * ceil(1.5)=2, then 10000, which is compared with the min fee. Below the threshold the excess
     * is negative, so with a non-negative rate the min fee is returned.
     */
    public double getExtraDistanceFee(double distance) {
        double extraDistance = Math.ceil((int) distance - getExtraDistanceFee().getDistanceToApply());
        return Math.max(getExtraDistanceFee().getMinFee(), Math.ceil(extraDistance / 1000) * getExtraDistanceFee().getPerKmFee());
    }

    /**
     * Rounds down to a multiple of 1000. For example, rate 5000 and distance 2250 give
     * 5000*2.25=11250, which becomes 11.25, floors to 11, and returns 11000. With a minimum of
     * 15000 the result is raised to 15000.
     */
    public double getShippingFee(double distance) {
        double shipFee = Math.floor((currentShippingFee * (distance / 1000)) / 1000) * 1000;
        if (shipFee < minimumShippingFee) {
            shipFee = minimumShippingFee;
        }
        // This branch can only be taken when minimumShippingFee is itself negative, because any
        // lower fee was already raised to the minimum.
        if (shipFee < 0)
            return 0d;
        else
            return shipFee;
    }
}
