/*
 * Lists shipping log actions by JSON string: the same three named values as OrderReportCardType
 * plus UNKNOWN, which the mapper uses when a log's type is null.
 */
package lozi.loship_merchant.models.order_report_card;

import com.google.gson.annotations.SerializedName;

public enum ShippingLogAction {
    @SerializedName("shipper_update_eatery_contribute_request_photo")
    SHIPPER_UPDATE_EATERY_CONTRIBUTE_REQUEST_PHOTO,

    @SerializedName("shipper_update_bill_photo")
    SHIPPER_UPDATE_BILL_PHOTO,


    @SerializedName("shipper_report_eatery_closed")
    SHIPPER_REPORT_EATERY_CLOSED,

    @SerializedName("unknown")
    UNKNOWN,

}
