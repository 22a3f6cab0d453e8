/*
 * Report states whose value repeats each @SerializedName string, so getValue() returns the JSON
 * form; for example, SOLVED gives "solved".
 */
package lozi.loship_merchant.models.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum OrderReportStatus implements Serializable {
    @SerializedName("reported") REPORTED("reported"),
    @SerializedName("solved") SOLVED("solved");

    public String value;

    OrderReportStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
