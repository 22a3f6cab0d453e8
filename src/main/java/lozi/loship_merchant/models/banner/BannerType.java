/*
 * Lists the three banner kinds, each bound to its JSON string through Gson's SerializedName.
 */
package lozi.loship_merchant.models.banner;

import com.google.gson.annotations.SerializedName;

public enum BannerType {
    @SerializedName("shipping_service")
    SHIPPING_SERVICE,
    @SerializedName("shipping_eateries")
    SHIPPING_EATERIES,
    @SerializedName("shipping_dishes")
    SHIPPING_DISHES
}
