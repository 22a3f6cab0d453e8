/*
 * Enumerates promotion campaign kinds; Gson maps each JSON string to a constant, and getValue
 * returns the same string, with an empty string mapping to UNKNOWN.
 */
package lozi.loship_merchant.models.ads.promotion;

import com.google.gson.annotations.SerializedName;

public enum CampaignType {
    @SerializedName("fixed_price")
    FIXED_PRICE("fixed_price"),
    @SerializedName("required_dish_quantity")
    REQUIRED_DISH_QUANTITY("required_dish_quantity"),
    @SerializedName("")
    UNKNOWN("");

    private final String value;

    CampaignType(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }
}
