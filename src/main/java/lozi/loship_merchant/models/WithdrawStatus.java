/*
 * Serializable enum whose four constants Gson maps to and from the lowercase JSON strings
 * "request", "cancel", "done" and "passed".
 */
package lozi.loship_merchant.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum WithdrawStatus implements Serializable {
   @SerializedName("request")
   REQUEST,
   @SerializedName("cancel")
   CANCEL,
   @SerializedName("done")
   DONE,
   @SerializedName("passed")
   PASSED
}
