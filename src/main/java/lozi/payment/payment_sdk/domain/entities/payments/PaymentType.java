package lozi.payment.payment_sdk.domain.entities.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payment kinds mapped to their wire strings. These differ from PaymentMethodName for similar
 * methods: MOMOPAY is "momo_wallet" here but "momopay" there. There is no toString override, so
 * toString gives the constant name, not the wire string.
 */
public enum PaymentType implements Serializable {
    @SerializedName("cod")
    COD,
    @SerializedName("zalopay_wallet")
    ZALOPAYAPP,
    @SerializedName("cc")
    EPAYCC,
    @SerializedName("atm")
    ATM,
    @SerializedName("momo_wallet")
    MOMOPAY,
    @SerializedName("sacombank_wallet")
    SACOMBANK_WALLET,
    @SerializedName("merchantwalletpay")
    MERCHANTWALLETPAY,
    @SerializedName("viettel_wallet")
    VIETTEL_WALLET,
    @SerializedName("zalopayinapp_wallet")
    ZALOPAYINAPP_WALLET,
    @SerializedName("shipperwalletpay")
    SHIPPERWALLETPAY,
    @SerializedName("viettelpayinapp_wallet")
    VIETTELPAYINAPP_WALLET,
    @SerializedName("vnptpay_wallet")
    VNPTPAY_WALLET
}
