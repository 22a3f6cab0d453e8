/*
 * Holds one promotion's settings as plain fields with getters and setters, and turns them into a
 * discount amount in getPromoPrice. Only getPromoPrice has logic: it reads promotionType, value
 * and maxDiscount, so those three must be set before it is called, while every other field is
 * stored and returned unchanged.
 */
package lozi.loship_merchant.models;

import lozi.loship_merchant.models.defination.PromotionType;

public class PromotionModel extends BaseModel {
   private String activeFrom;
   private String activeTo;
   private boolean active;
   private String code;
   private int dailyActiveFrom;
   private int dailyActiveTo;
   private boolean eateryOnly;
   private int id;
   /**
    * Upper limit on a PERCENT discount in getPromoPrice; DIRECT promotions never consult it.
    */
   private double maxDiscount;
   private float minimumOrderValue;
   private int minimumUserToApply;
   private String[] paymentTypes;
   private String status;
   /**
    * Read by getPromoPrice as a percentage of the order total for PERCENT and as a fixed amount
    * for DIRECT.
    */
   private double value;
   private int perUserActiveTimes;
   /**
    * Chooses the branch in getPromoPrice; if it is left null, that method's switch throws
    * NullPointerException.
    */
   private PromotionType promotionType;
   private boolean isFirstTimeCode;
   private boolean isFirstTimeOrder;
   private boolean isCommissionFree;
   private boolean isEateryManagerEditable;
   private boolean loziStaffOnly;
   private boolean promotedByEatery;
   private int promotionUsagePercentage;
   private boolean promotionUsagePercentageEnable;
   private boolean isClaimed;
   private boolean isMerchantClaimable;
   private boolean isLimitMinimumOrderValue;
   private boolean isHaveUnsupportedDishes;

   public boolean isHaveUnsupportedDishes() {
      return isHaveUnsupportedDishes;
   }

   public void setHaveUnsupportedDishes(boolean haveUnsupportedDishes) {
      isHaveUnsupportedDishes = haveUnsupportedDishes;
   }

   public boolean isLimitMinimumOrderValue() {
      return isLimitMinimumOrderValue;
   }

   public void setLimitMinimumOrderValue(boolean limitMinimumOrderValue) {
      isLimitMinimumOrderValue = limitMinimumOrderValue;
   }

   public boolean isMerchantClaimable() {
      return isMerchantClaimable;
   }

   public void setMerchantClaimable(boolean merchantClaimable) {
      isMerchantClaimable = merchantClaimable;
   }

   public boolean isClaimed() {
      return isClaimed;
   }

   public void setClaimed(boolean claimed) {
      isClaimed = claimed;
   }

   public boolean isPromotionUsagePercentageEnable() {
      return promotionUsagePercentageEnable;
   }

   public void setPromotionUsagePercentageEnable(boolean promotionUsagePercentageEnable) {
      this.promotionUsagePercentageEnable = promotionUsagePercentageEnable;
   }

   public int getPromotionUsagePercentage() {
      return promotionUsagePercentage;
   }

   public void setPromotionUsagePercentage(int promotionUsagePercentage) {
      this.promotionUsagePercentage = promotionUsagePercentage;
   }

   public boolean isPromotedByEatery() {
      return promotedByEatery;
   }

   public void setPromotedByEatery(boolean promotedByEatery) {
      this.promotedByEatery = promotedByEatery;
   }

   public String getActiveFrom() {
      return activeFrom;
   }

   public void setActiveFrom(String activeFrom) {
      this.activeFrom = activeFrom;
   }

   public String getActiveTo() {
      return activeTo;
   }

   public void setActiveTo(String activeTo) {
      this.activeTo = activeTo;
   }

   public boolean isActive() {
      return active;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   public String getCode() {
      return code;
   }

   public boolean isEateryOnly() {
      return eateryOnly;
   }

   public void setCode(String code) {
      this.code = code;
   }

   public int getDailyActiveFrom() {
      return dailyActiveFrom;
   }

   public void setDailyActiveFrom(int dailyActiveFrom) {
      this.dailyActiveFrom = dailyActiveFrom;
   }

   public int getDailyActiveTo() {
      return dailyActiveTo;
   }

   public void setDailyActiveTo(int dailyActiveTo) {
      this.dailyActiveTo = dailyActiveTo;
   }

   public int getId() {
      return id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public double getMaxDiscount() {
      return maxDiscount;
   }

   public void setMaxDiscount(double maxDiscount) {
      this.maxDiscount = maxDiscount;
   }

   public float getMinimumOrderValue() {
      return minimumOrderValue;
   }

   public void setMinimumOrderValue(float minimumOrderValue) {
      this.minimumOrderValue = minimumOrderValue;
   }

   public int getMinimumUserToApply() {
      return minimumUserToApply;
   }

   public void setMinimumUserToApply(int minimumUserToApply) {
      this.minimumUserToApply = minimumUserToApply;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public PromotionType getPromotionType() {
      return promotionType;
   }

   public void setPromotionType(PromotionType promotionType) {
      this.promotionType = promotionType;
   }

   public double getValue() {
      return this.value;
   }

   public void setValue(double value) {
      this.value = value;
   }

   public void setEateryOnly(boolean eateryOnly) {
      this.eateryOnly = eateryOnly;
   }

   /**
    * Returns the stored array itself, not a copy, so changes made through it also change this
    * model.
    */
   public String[] getPaymentTypes() {
      return paymentTypes;
   }

   public void setPaymentTypes(String[] paymentTypes) {
      this.paymentTypes = paymentTypes;
   }

   public int getPerUserActiveTimes() {
      return perUserActiveTimes;
   }

   public void setPerUserActiveTimes(int perUserActiveTimes) {
      this.perUserActiveTimes = perUserActiveTimes;
   }

   public boolean isFirstTimeCode() {
      return isFirstTimeCode;
   }

   public void setFirstTimeCode(boolean firstTimeCode) {
      isFirstTimeCode = firstTimeCode;
   }

   public boolean isFirstTimeOrder() {
      return isFirstTimeOrder;
   }

   public void setFirstTimeOrder(boolean firstTimeOrder) {
      isFirstTimeOrder = firstTimeOrder;
   }

   public boolean isCommissionFree() {
      return isCommissionFree;
   }

   public void setCommissionFree(boolean commissionFree) {
      isCommissionFree = commissionFree;
   }

   public boolean isEateryManagerEditable() {
      return isEateryManagerEditable;
   }

   public boolean isLoziStaffOnly() {
      return loziStaffOnly;
   }

   public void setLoziStaffOnly(boolean loziStaffOnly) {
      this.loziStaffOnly = loziStaffOnly;
   }

   /**
    * Returns the discount for an order total, in the same units as totalPrice and maxDiscount.
    * PERCENT gives value percent of totalPrice, either capped at maxDiscount or else rounded down
    * to a whole thousand; DIRECT gives value unchanged, whatever totalPrice is.
    */
   public double getPromoPrice(double totalPrice) {
      double value_ = 0;
      // Switching on a null promotionType throws NullPointerException; a constant matched by
      // neither case leaves value_ at 0.
      switch (promotionType) {
         case PERCENT:
            // Example: value 10 and totalPrice 155000 give 15500; with maxDiscount 20000 this is
            // not above the cap, so the else branch floors it to 15000.
            value_ = getValue() / 100 * totalPrice;
            // When the cap wins, the result is exactly maxDiscount with no rounding to thousands,
            // so with maxDiscount 10000 the example above returns 10000. A maxDiscount of 0 makes
            // any positive percent discount return 0.
            if (value_ > getMaxDiscount())
               value_ = getMaxDiscount();
            else
               // round down to the nearest thousand
               value_ = 1000 * Math.floor(getValue() / 100 * totalPrice / 1000);
            break;
         case DIRECT:
            // DIRECT ignores both totalPrice and maxDiscount and applies no rounding.
            value_ = getValue();
            break;
      }
      return value_;
   }
}
