package lozi.ship.model;

import com.google.gson.annotations.SerializedName;

/**
 * The two ways a promotion's value is read, which Gson maps to "percent" and "direct".
 * PromotionModel.getPromoPrice treats PERCENT as a capped percentage of the amount and DIRECT as a
 * fixed sum.
 */
public enum PromotionType {
    @SerializedName("percent")
    PERCENT,
    @SerializedName("direct")
    DIRECT
}
