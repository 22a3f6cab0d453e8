/*
 * Lists the merchant transaction kinds. Each constant is tied by its @SerializedName string to the
 * value used in JSON.
 */
package lozi.loship_merchant.models.merchant_transactions;

import com.google.gson.annotations.SerializedName;

public enum ActionTransactions {
    @SerializedName("order_return")
    ORDER_RETURN,

    /**
     * Gson matches on the JSON string, not on the constant name. Here the JSON value reads refund
     * while the constant reads RETURN.
     */
    @SerializedName("refund_paid_losupply_order")
    RETURN_PAID_LOSUPPLY,

    @SerializedName("paid_losupply_order")
    PAID_LOSUPPLY_ORDER,

    @SerializedName("paid_ad")
    PAID_AD,

    /**
     * This constant's JSON value is paid_shipping_fee_package, so search code by the constant name
     * and payloads by the string.
     */
    @SerializedName("paid_shipping_fee_package")
    PAID_SHIPPING_FREE_PACKAGE,

    @SerializedName("partial_refund_paid_losupply_order")
    PARTIAL_REFUND_PAID_LOSUPPLY_ORDER,

    @SerializedName("losupply_debt")
    PAID_LOSUPPLY_ORDER_BY_DEBT,

    @SerializedName("refund_losupply_debt")
    REFUND_LOSUPPLY_DEBT
}
