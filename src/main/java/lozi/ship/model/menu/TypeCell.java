/*
 * Cell kinds that Gson maps from snake_case strings. UNKNOWN has no serialized name, so Gson uses
 * its constant name.
 */
package lozi.ship.model.menu;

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
