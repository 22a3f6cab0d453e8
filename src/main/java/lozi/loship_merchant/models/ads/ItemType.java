package lozi.loship_merchant.models.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Maps item kind strings to constants through Gson names. It shares most strings with
 * AdsPackageType, but here "eatery_keyword" is read as KEYWORD.
 */
public enum ItemType {
    @SerializedName("eatery")
    EATERY,
    @SerializedName("dish")
    DISH,
    @SerializedName("eatery_keyword")
    KEYWORD,
    @SerializedName("loship_community_package")
    ANNOUNCEMENT,
    @SerializedName("promoted_eatery")
    PROMOTED_EATERY
}
