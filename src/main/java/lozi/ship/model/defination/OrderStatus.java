/*
 * Order states that Gson maps to lowercase JSON strings, one of them hyphenated. The enum is
 * Serializable, so a value can also pass through Java serialization, for example in an Intent
 * extra.
 */
package lozi.ship.model.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum OrderStatus implements Serializable {
    @SerializedName("pre-order")
    PRE_ORDER,
    @SerializedName("ordered")
    ORDERED,
    @SerializedName("assigning")
    ASSIGNING,
    @SerializedName("purchasing")
    PURCHASING,
    @SerializedName("deliverying")
    DELIVERYING,
    @SerializedName("done")
    DONE,
    @SerializedName("return")
    RETURN,
    @SerializedName("cancel")
    CANCEL
}
