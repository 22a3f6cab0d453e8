/*
 * Gson-mapped pair of corner points read from a JSON object whose "northeast" and "southwest" keys
 * fill the two fields. @Expose only matters when the Gson instance is built to skip fields that
 * lack it.
 */
package lozi.loship_merchant.models.selector_map.map_local;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lozi.loship_merchant.models.selector_map.detail_map.Location;
import lozi.loship_merchant.models.selector_map.detail_map.Southwest;

public class Bounds {

    @SerializedName("northeast")
    @Expose
    private Location northeast;
    /**
     * The southwest corner is held as a Southwest, not a Location like northeast, so code that
     * reads both corners handles two different types.
     */
    @SerializedName("southwest")
    @Expose
    private Southwest southwest;

    public Location getNortheast() {
        return northeast;
    }

    public void setNortheast(Location northeast) {
        this.northeast = northeast;
    }

    public Southwest getSouthwest() {
        return southwest;
    }

    public void setSouthwest(Southwest southwest) {
        this.southwest = southwest;
    }

}
