package lozi.loship_merchant.models.selector_map.detail_map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A corner point of a map box (the southwest one).
 */
public class Southwest {

    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
