/*
 * One report type whose value equals its @SerializedName string, so getValue() yields
 * "merchant_need_done_order", the same text Gson reads.
 */
package lozi.loship_merchant.models.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum OrderReportType implements Serializable {
    @SerializedName("merchant_need_done_order") MERCHANT_NEED_DONE_ORDER("merchant_need_done_order");

    public String value;

    OrderReportType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
