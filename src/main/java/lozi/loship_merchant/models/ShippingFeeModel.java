/*
 * Holds an eatery's shipping fee settings and computes distance-based charges from them. parse
 * copies the fee fields out of an EateryInfoModel; calculateShippingFee then uses
 * currentShippingFee and minimumShippingFee, and calculateExtraDistanceFee uses the
 * extraDistanceFee rule, which must be non-null before that call. The promotion and
 * first-milestone fields are only stored and returned here.
 */
package lozi.loship_merchant.models;

import java.util.List;

import lozi.loship_merchant.models.eatery.EateryInfoModel;
import lozi.ship.model.ExtraDistanceFeeModel;
import lozi.ship.model.ExtraFeesModel;

public class ShippingFeeModel extends BaseModel {
   private float shippingFee;
   private float currentShippingFee;
   private float parkingFee;
   private float minimumShippingFee;
   private ExtraDistanceFeeModel extraDistanceFee;
   private List<ExtraFeesModel> extraFees;
   private boolean useInternalMapAPI;
   private boolean promotionEnable;
   private double firstMilestoneMinimumTotal;
   private double firstMilestoneDistanceMeter;
   private boolean isFirstMilestoneFreeShipping;

   public List<ExtraFeesModel> getExtraFees() {
      return extraFees;
   }

   public void setExtraFees(List<ExtraFeesModel> extraFees) {
      this.extraFees = extraFees;
   }

   public float getCurrentShippingFee() {
      return currentShippingFee;
   }

   public void setCurrentShippingFee(float currentShippingFee) {
      this.currentShippingFee = currentShippingFee;
   }

   public void setShippingFee(float shippingFee) {
      this.shippingFee = shippingFee;
   }

   public float getShippingFee() {
      return shippingFee;
   }

   public void setParkingFee(float parkingFee) {
      this.parkingFee = parkingFee;
   }

   public float getParkingFee() {
      return parkingFee;
   }

   public void setMinimumShippingFee(float minimumShippingFee) {
      this.minimumShippingFee = minimumShippingFee;
   }

   public float getMinimumShippingFee() {
      return minimumShippingFee;
   }

   public void setExtraDistanceFee(ExtraDistanceFeeModel extraDistanceFee) {
      this.extraDistanceFee = extraDistanceFee;
   }

   public ExtraDistanceFeeModel getExtraDistanceFee() {
      return extraDistanceFee;
   }

   public void setUseInternalMapAPI(boolean useInternalMapAPI) {
      this.useInternalMapAPI = useInternalMapAPI;
   }

   public boolean isUseInternalMapAPI() {
      return useInternalMapAPI;
   }

   public boolean isPromotionEnable() {
      return promotionEnable;
   }

   public void setPromotionEnable(boolean promotionEnable) {
      this.promotionEnable = promotionEnable;
   }

   public double getFirstMilestoneMinimumTotal() {
      return firstMilestoneMinimumTotal;
   }

   public void setFirstMilestoneMinimumTotal(double firstMilestoneMinimumTotal) {
      this.firstMilestoneMinimumTotal = firstMilestoneMinimumTotal;
   }

   public double getFirstMilestoneDistanceMeter() {
      return firstMilestoneDistanceMeter;
   }

   public void setFirstMilestoneDistanceMeter(double firstMilestoneDistanceMeter) {
      this.firstMilestoneDistanceMeter = firstMilestoneDistanceMeter;
   }

   public boolean isFirstMilestoneFreeShipping() {
      return isFirstMilestoneFreeShipping;
   }

   public void setFirstMilestoneFreeShipping(boolean firstMilestoneFreeShipping) {
      isFirstMilestoneFreeShipping = firstMilestoneFreeShipping;
   }

   @Override
   public String toString() {
      // Leaves out promotionEnable and the three first-milestone fields, so log output does not
      // show them.
      return "ShippingFeeModel{" +
            "shippingFee=" + shippingFee +
            ", currentShippingFee=" + currentShippingFee +
            ", parkingFee=" + parkingFee +
            ", minimumShippingFee=" + minimumShippingFee +
            ", extraDistanceFee=" + extraDistanceFee +
            ", extraFees=" + extraFees +
            ", useInternalMapAPI=" + useInternalMapAPI +
            '}';
   }

   /**
    * Charges currentShippingFee per 1000 units of totalDistance, floors the result to a whole
    * thousand, then raises it to minimumShippingFee. Example: a rate of 5000 and a distance of
    * 3700 give 18500, floored to 18000; with minimumShippingFee 15000 and a distance of 2000, the
    * 10000 result is lifted to 15000. The local shippingFee shadows the field of the same name,
    * which plays no part here.
    */
   public double calculateShippingFee(double totalDistance) {
      double shippingFee = (currentShippingFee) * (totalDistance / 1000);
      double computedShip = 1000 * Math.floor(shippingFee / 1000);
      if (computedShip < minimumShippingFee) computedShip = minimumShippingFee;
      // Reached only when minimumShippingFee is itself negative, because the line above has
      // already raised anything smaller to that minimum.
      if (computedShip < 0) return 0;
      return computedShip;
   }

   /**
    * Adds a fee only for distance beyond the rule's distanceToApply, charged per started 1000
    * units and never below minFee. Example: totalDistance 5649 becomes 5600; minus a
    * distanceToApply of 3000 that leaves 2600, which rounds up to 3 units; at a perKmFee of 4000
    * that gives 12000, which beats a minFee of 5000.
    */
   public double calculateExtraDistanceFee(double totalDistance) {
      // The cast applies before the division, so this is integer division that cuts the distance
      // down to whole hundreds, turning 5649 into 56.
      int currentDistance = (int) totalDistance / 100;
      double distanceToApply = currentDistance * 100.0 - getExtraDistanceFee().getDistanceToApply();
      // Distances at or under the threshold cost nothing, and minFee applies only once the
      // threshold is passed.
      if (distanceToApply <= 0) return 0;
      return Math.max(getExtraDistanceFee().getMinFee(),
            Math.ceil(distanceToApply / 1000) * getExtraDistanceFee().getPerKmFee());
   }

   /**
    * Builds a fresh model from an eatery's info by copying the eleven fee-related fields one to
    * one; model must be non-null.
    */
   public static ShippingFeeModel parse(EateryInfoModel model) {
      ShippingFeeModel shippingFeeModel = new ShippingFeeModel();
      shippingFeeModel.setShippingFee(model.getShippingFee());
      shippingFeeModel.setCurrentShippingFee(model.getCurrentShippingFee());
      shippingFeeModel.setParkingFee(model.getParkingFee());
      shippingFeeModel.setMinimumShippingFee(model.getMinimumShippingFee());
      shippingFeeModel.setExtraDistanceFee(model.getExtraDistanceFee());
      shippingFeeModel.setExtraFees(model.getExtraFees());
      shippingFeeModel.setPromotionEnable(model.isPromotionEnable());
      shippingFeeModel.setUseInternalMapAPI(model.isUseInternalMapAPI());
      shippingFeeModel.setFirstMilestoneMinimumTotal(model.getFirstMilestoneMinimumTotal());
      shippingFeeModel.setFirstMilestoneDistanceMeter(model.getFirstMilestoneDistanceMeter());
      shippingFeeModel.setFirstMilestoneFreeShipping(model.isFirstMilestoneFreeShipping());
      return shippingFeeModel;
   }
}
