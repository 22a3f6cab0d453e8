/*
 * Kinds of warehouse grid cells, each tied by @SerializedName to the lowercase string that Gson
 * reads and writes for it.
 */
package lozi.loship_merchant.models.warehouse;

import com.google.gson.annotations.SerializedName;

public enum TypeCell {

    @SerializedName("axis_x")
    AXIS_X,
    @SerializedName("axis_y")
    AXIS_Y,
    @SerializedName("wall")
    WALL,
    @SerializedName("road")
    ROAD,
    @SerializedName("pallet")
    PALLET,
    @SerializedName("pallet_suggest")
    PALLET_SUGUEST,
    @SerializedName("pallet_selected")
    PALLET_SELECTED,
    UNKNOWN
}
