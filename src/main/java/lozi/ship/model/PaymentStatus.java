/*
 * Payment states, which Gson reads and writes as the lowercase strings in their annotations. This
 * has the same constants and names as the refund package's PaymentStatus.
 */
package lozi.ship.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum PaymentStatus implements Serializable{
    @SerializedName("paid")
    PAID,
    @SerializedName("refunded")
    REFUNDED,
    @SerializedName("refunding")
    REFUNDING,
    @SerializedName("unpaid")
    UNPAID,
    @SerializedName("refundfail")
    REFUNDFAIL
}
