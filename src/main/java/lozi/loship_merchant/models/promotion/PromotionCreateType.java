/*
 * Kinds of promotion creation read through Gson, where "promotion" and "campaign" select the first
 * two constants.
 */
package lozi.loship_merchant.models.promotion;

import com.google.gson.annotations.SerializedName;

public enum PromotionCreateType {
    @SerializedName("promotion") PROMOTION,
    @SerializedName("campaign") PROMOTION_CAMPAIGN,
    @SerializedName("") UNKNOWN
}
