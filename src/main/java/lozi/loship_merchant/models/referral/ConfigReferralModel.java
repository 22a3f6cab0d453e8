/*
 * Holds referral settings: an on/off switch plus one promotion value for the referrer and one for
 * the referee. There is no no-argument constructor, so code that builds an instance must supply
 * all three values, and the setters can still change each one later.
 */
package lozi.loship_merchant.models.referral;

import lozi.loship_merchant.models.BaseModel;

public class ConfigReferralModel extends BaseModel {
    private boolean referralEnable;
    /**
     * Referrer and referee differ by only two letters, and the constructor takes the referrer
     * value before the referee value, so swapped arguments still compile without error.
     */
    private double referralReferrerPromotionValue;
    private double referralRefereePromotionValue;

    public ConfigReferralModel(boolean referralEnable, double referralReferrerPromotionValue, double referralRefereePromotionValue) {
        this.referralEnable = referralEnable;
        this.referralReferrerPromotionValue = referralReferrerPromotionValue;
        this.referralRefereePromotionValue = referralRefereePromotionValue;
    }

    public double getReferralRefereePromotionValue() {
        return referralRefereePromotionValue;
    }

    public double getReferralReferrerPromotionValue() {
        return referralReferrerPromotionValue;
    }

    public boolean isReferralEnable() {
        return referralEnable;
    }

    public void setReferralEnable(boolean referralEnable) {
        this.referralEnable = referralEnable;
    }

    public void setReferralRefereePromotionValue(double referralRefereePromotionValue) {
        this.referralRefereePromotionValue = referralRefereePromotionValue;
    }

    public void setReferralReferrerPromotionValue(double referralReferrerPromotionValue) {
        this.referralReferrerPromotionValue = referralReferrerPromotionValue;
    }
}
