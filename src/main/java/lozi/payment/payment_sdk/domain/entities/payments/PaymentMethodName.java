/*
 * Payment method names, each mapped to the string Gson reads and writes for it. UNKNOW has no
 * mapped string.
 */
package lozi.payment.payment_sdk.domain.entities.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum PaymentMethodName implements Serializable {
    @SerializedName("cod")
    COD,
    @SerializedName("zalopayapp")
    ZALOPAYAPP,
    @SerializedName("zalopayinapp")
    ZALOPAYINAPP,
    @SerializedName("CC")
    CC,
    @SerializedName("epayCC")
    EPAYCC,
    @SerializedName("fullpayment")
    FULLPAYMENT,
    @SerializedName("epayfullpayment")
    EPAYFULLPAYMENT,
    @SerializedName("momopay")
    MOMOPAY,
    @SerializedName("momopayinapp")
    MOMOPAYAPPINAPP,
    @SerializedName("sacombankpay")
    SACOMBAKPAYMENT,
    @SerializedName("viettelpay")
    VIETTELPAY,
    @SerializedName("merchantwalletpay")
    MERCHANTWALLET,
    @SerializedName("merchantdebt")
    MERCHANT_DEBT,
    @SerializedName("banktransfer")
    BANK_TRANSFER,
    /**
     * With no SerializedName, Gson reads and writes this constant under its own name, while
     * toString gives an empty string.
     */
    UNKNOW;

    /**
     * Returns the same text as each SerializedName, so strings built with toString match the JSON
     * Gson produces. A new constant needs both the annotation and a case here, or toString falls
     * to the empty default.
     */
    @Override
    public String toString() {
        switch (this) {
            case COD:
                return "cod";
            case ZALOPAYAPP:
                return "zalopayapp";
            case ZALOPAYINAPP:
                return "zalopayinapp";
            case CC:
                return "CC";
            case EPAYCC:
                return "epayCC";
            case FULLPAYMENT:
                return "fullpayment";
            case EPAYFULLPAYMENT:
                return "epayfullpayment";
            case MOMOPAY:
                return "momopay";
            case MOMOPAYAPPINAPP:
                return "momopayinapp";
            case SACOMBAKPAYMENT:
                return "sacombankpay";
            case VIETTELPAY:
                return "viettelpay";
            case MERCHANTWALLET:
                return "merchantwalletpay";
            case MERCHANT_DEBT:
                return "merchantdebt";
            case BANK_TRANSFER:
                return "banktransfer";
            default:
                return "";
        }
    }
}
