/*
 * Promotion kinds Gson reads from JSON through their @SerializedName strings.
 */
package lozi.loship_merchant.models.defination;

import com.google.gson.annotations.SerializedName;

public enum PromotionType {
    @SerializedName("percent") PERCENT,
    @SerializedName("direct") DIRECT,
    @SerializedName("") UNKNOWN
}
