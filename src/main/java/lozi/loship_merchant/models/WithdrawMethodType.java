/*
 * Gson maps the JSON strings "card", "cash" and "not_selected" to these constants.
 */
package lozi.loship_merchant.models;

import com.google.gson.annotations.SerializedName;

public enum WithdrawMethodType {
   @SerializedName("card")
   CARD,
   @SerializedName("cash")
   CASH,
   @SerializedName("not_selected")
   NOT_SELECT
}
