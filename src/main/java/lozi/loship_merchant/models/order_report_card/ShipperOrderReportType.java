/*
 * Lists shipper report kinds by JSON string. The mapper falls back to UNKNOWN when the type is
 * null.
 */
package lozi.loship_merchant.models.order_report_card;

import com.google.gson.annotations.SerializedName;

public enum ShipperOrderReportType {
    @SerializedName("shipper_report_eatery_closed")
    SHIPPER_REPORT_EATERY_CLOSED,

    @SerializedName("unknown")
    UNKNOWN,

}
