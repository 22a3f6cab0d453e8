/*
 * Single or multiple choice, read by Gson from "single_choice" or "multi_choice".
 */
package lozi.loship_merchant.models.defination;

import com.google.gson.annotations.SerializedName;

public enum SelectionType {
    @SerializedName("single_choice") SINGLE_CHOICE,
    @SerializedName("multi_choice") MULTI_CHOICE
}
