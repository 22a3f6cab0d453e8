/*
 * Gson maps the JSON string "shipping_event" to the only banner object type.
 */
package lozi.loship_merchant.models.banner;

import com.google.gson.annotations.SerializedName;

public enum BannerObjType {
    @SerializedName("shipping_event")
    SHIPPING_EVENT,
}
