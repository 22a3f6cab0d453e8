/*
 * Order states whose value field repeats the @SerializedName string, so getValue() returns the
 * same text Gson reads.
 */
package lozi.loship_merchant.models.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum OrderStatus implements Serializable {
    @SerializedName("ordered") ORDERED("ordered"),
    @SerializedName("assigning") ASSIGNING("assigning"),
    @SerializedName("purchasing") PURCHASING("purchasing"),
    @SerializedName("deliverying") DELIVERYING("deliverying"),
    @SerializedName("done") DONE("done"),
    @SerializedName("return") RETURN("return"),
    @SerializedName("cancel") CANCEL("cancel"),
    /**
     * Here the string differs from the constant name: PRE_ORDER reads and returns "pre-order",
     * with a hyphen.
     */
    @SerializedName("pre-order") PRE_ORDER("pre-order");

    public String value;

    OrderStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
