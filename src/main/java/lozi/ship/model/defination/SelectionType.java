/*
 * Two choice kinds that Gson maps to "single_choice" and "multi_choice".
 */
package lozi.ship.model.defination;

import com.google.gson.annotations.SerializedName;

public enum SelectionType {
    @SerializedName("single_choice")
    SINGLE_CHOICE,
    @SerializedName("multi_choice")
    MULTI_CHOICE
}
