/*
 * The two card kinds, which Gson reads and writes as "atm" and "credit".
 */
package lozi.payment.payment_sdk.domain.entities.payments.card;

import com.google.gson.annotations.SerializedName;

public enum  PaymentCartType {
    @SerializedName("atm")
    ATM,
    @SerializedName("credit")
    CREDIT;

}
