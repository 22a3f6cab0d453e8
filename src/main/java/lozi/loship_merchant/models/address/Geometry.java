package lozi.loship_merchant.models.address;

import com.google.gson.annotations.SerializedName;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.selector_map.detail_map.Location;

/**
 * The geometry part of a geocoding result: the point the address stands at.
 */
public class Geometry extends BaseModel {

    @SerializedName("location")
    private Location location;

    public Location getLocation() {
        return location;
    }
}
