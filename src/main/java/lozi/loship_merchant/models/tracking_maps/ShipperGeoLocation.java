/*
 * Holds one latitude and longitude pair, which has getters but no setters or constructor.
 */
package lozi.loship_merchant.models.tracking_maps;

import lozi.loship_merchant.models.BaseModel;

/**
 * One reported position of a shipper.
 */
public class ShipperGeoLocation extends BaseModel {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
