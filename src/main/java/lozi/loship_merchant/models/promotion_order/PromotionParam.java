/*
 * Bundles a promotion code with a city id and an eatery id; the ints stay zero and the code stays
 * null until their setters run.
 */
package lozi.loship_merchant.models.promotion_order;

public class PromotionParam {
    private int cityId;
    private String code;
    private int eateryId;

    public int getCityId() {
        return cityId;
    }

    public String getCode() {
        return code;
    }

    public int getEateryId() {
        return eateryId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }
}
