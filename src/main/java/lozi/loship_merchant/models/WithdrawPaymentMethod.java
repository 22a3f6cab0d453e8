/*
 * Single-constant serializable enum; Gson maps the JSON string "card" to CARD.
 */
package lozi.loship_merchant.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum WithdrawPaymentMethod implements Serializable {
   @SerializedName("card")
   CARD
}
