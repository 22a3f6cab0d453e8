/*
 * Status of an add-money request. Its one constant maps to the JSON string "request".
 */
package lozi.payment.payment_sdk.domain.entities.payments;

import com.google.gson.annotations.SerializedName;

public enum StatusRequestAddMoney {
    @SerializedName("request")
    REQUEST
}
