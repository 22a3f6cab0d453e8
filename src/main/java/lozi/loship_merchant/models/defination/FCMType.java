/*
 * Single type, ORDER, read by Gson from the JSON string "order".
 */
package lozi.loship_merchant.models.defination;

import com.google.gson.annotations.SerializedName;

public enum FCMType {
    @SerializedName("order") ORDER
}
