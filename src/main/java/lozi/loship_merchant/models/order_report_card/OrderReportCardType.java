/*
 * Lists the kinds of order report card by their JSON strings.
 */
package lozi.loship_merchant.models.order_report_card;

import com.google.gson.annotations.SerializedName;

public enum OrderReportCardType {
    @SerializedName("shipper_update_eatery_contribute_request_photo")
    SHIPPER_UPDATE_EATERY_CONTRIBUTE_REQUEST_PHOTO,

    @SerializedName("shipper_update_bill_photo")
    SHIPPER_UPDATE_BILL_PHOTO,


    @SerializedName("shipper_report_eatery_closed")
    SHIPPER_REPORT_EATERY_CLOSED,

    /**
     * Also the fallback the mapper uses when the response type is null, which Gson yields for a
     * string it does not match.
     */
    @SerializedName("unknown")
    UNKNOWN,

}
