package lozi.loship_merchant.models.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Maps package kind strings from the server to constants through Gson names; for example,
 * "eatery_keyword" is read as EATERY_KEYWORD and "up_package" as UP_PACKAGE.
 */
public enum AdsPackageType {
    @SerializedName("eatery")
    EATERY,
    @SerializedName("dish")
    DISH,
    @SerializedName("eatery_keyword")
    EATERY_KEYWORD,
    @SerializedName("up_package")
    UP_PACKAGE,
    @SerializedName("loship_community_package")
    ANNOUNCEMENT,
    @SerializedName("promoted_eatery")
    PROMOTED_EATERY
}
