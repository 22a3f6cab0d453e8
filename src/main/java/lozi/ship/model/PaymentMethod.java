/*
 * Payment methods, which Gson reads and writes as the lowercase strings in their annotations.
 * FULLPAYMENT travels as "fullpayment", and MOMOPAYAPP as "momopay".
 */
package lozi.ship.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum PaymentMethod implements Serializable {
    @SerializedName("cod")
    COD,
    @SerializedName("zalopayapp")
    ZALOPAY,
    @SerializedName("cc")
    CC,
    @SerializedName("fullpayment")
    FULLPAYMENT,
    @SerializedName("momopay")
    MOMOPAYAPP

}
