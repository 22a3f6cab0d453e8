/*
 * Payment states on a refund record. Gson converts each one to the lowercase string in its
 * annotation, so REFUNDFAIL travels as "refundfail". The constants and their names match
 * lozi.ship.model.PaymentStatus.
 */
package lozi.payment.payment_sdk.domain.entities.payments.refund;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum  PaymentStatus implements Serializable{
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
