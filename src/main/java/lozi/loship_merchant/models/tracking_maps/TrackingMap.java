/*
 * Gson envelope for a tracking reply: the "data" key holds a ShipperGeoLocations, whose list holds
 * the shipper points.
 */
package lozi.loship_merchant.models.tracking_maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lozi.loship_merchant.models.BaseModel;

public class TrackingMap extends BaseModel {

    @SerializedName("data")
    @Expose
    private ShipperGeoLocations shipperGeoLocations;


    /**
     * The accessors are named getData and setData after the JSON key, while the field itself is
     * named shipperGeoLocations.
     */
    public ShipperGeoLocations getData() {
        return shipperGeoLocations;
    }

    public void setData(ShipperGeoLocations data) {
        this.shipperGeoLocations = data;
    }

}
