/*
 * A promotion code with its type, value, cap, per-user limit and active window. Apart from
 * getPromoPrice, which computes the discount for an amount from the type, value and cap, every
 * member is a plain accessor.
 */
package lozi.ship.model;

import java.util.Date;

import lozi.loship_merchant.models.BaseModel;

public class PromotionModel extends BaseModel {
    private int id;

    private String code;

    private PromotionType promotionType;

    private float value;

    private float maxDiscount;

    private int perUserActiveTimes;

    private Date activeFrom;

    private Date activeTo;

    private boolean active;

    public PromotionModel() {
    }

    public Date getActiveFrom() {
        return activeFrom;
    }

    public Date getActiveTo() {
        return activeTo;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public float getMaxDiscount() {
        return maxDiscount;
    }

    public int getPerUserActiveTimes() {
        return perUserActiveTimes;
    }
    /**
     * promotionType must be set before this is called, because switching on a null enum throws
     * NullPointerException.
     */
    public double getPromoPrice(double amount) {
        double promoAmount = 0;
        switch (promotionType) {
            case DIRECT:
                // A direct promotion returns value as it is, whatever the amount, and maxDiscount
                // is not applied.
                promoAmount = getValue();
                break;
            case PERCENT:
                // With value 10 and amount 200000 the discount is 20000; if maxDiscount is 15000
                // the result is 15000, and if it is 30000 the result is 20000.
                double discount =  (value / 100.0f) * amount;

                promoAmount = discount > maxDiscount ? maxDiscount : amount * (value / 100.0f);

                break;

            default:
                promoAmount = 0;
        }
        return promoAmount;

    }

    public PromotionType getPromotionType() {
        return promotionType;
    }

    public float getValue() {
        return value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActiveFrom(Date activeFrom) {
        this.activeFrom = activeFrom;
    }

    public void setActiveTo(Date activeTo) {
        this.activeTo = activeTo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxDiscount(float maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setPerUserActiveTimes(int perUserActiveTimes) {
        this.perUserActiveTimes = perUserActiveTimes;
    }

    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
