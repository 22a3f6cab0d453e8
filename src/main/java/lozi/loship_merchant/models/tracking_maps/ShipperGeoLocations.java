/*
 * Gson wrapper holding one list of ShipperGeoLocation entries under the key "shipperGeoLocations".
 * It is nested inside TrackingMap's "data" object.
 */
package lozi.loship_merchant.models.tracking_maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;

public class ShipperGeoLocations extends BaseModel {

    /**
     * Starts as null and stays null when the key is absent, so callers check before iterating.
     */
    @SerializedName("shipperGeoLocations")
    @Expose
    private List<ShipperGeoLocation> shipperGeoLocations = null;

    public List<ShipperGeoLocation> getShipperGeoLocations() {
        return shipperGeoLocations;
    }

    public void setShipperGeoLocations(List<ShipperGeoLocation> shipperGeoLocations) {
        this.shipperGeoLocations = shipperGeoLocations;
    }

}
