/*
 * One geocoding result read by Gson: the formatted address, the geometry and the address
 * components. addressComponent, cityId and districtId lack @Expose, so whether Gson fills them
 * depends on how the Gson instance is configured.
 */
package lozi.loship_merchant.models.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lozi.loship_merchant.models.BaseModel;

public class Geocoding extends BaseModel {
    /**
     * Maps the address_components array; it is null when the key is absent.
     */
    @SerializedName("address_components")
    private ArrayList<AddressComponent> addressComponent;
    /**
     * There is no setter here, so this stays 0 unless deserialization fills it.
     */
    private int cityId;
    private int districtId;
    @Expose
    @SerializedName("formatted_address")
    private String formattedAddress;
    @Expose
    @SerializedName("geometry")
    private Geometry geometry;

    public ArrayList<AddressComponent> getAddressComponent() {
        return this.addressComponent;
    }

    public int getCityId() {
        return this.cityId;
    }

    public int getDistrictId() {
        return this.districtId;
    }

    public String getFormattedAddress() {
        return this.formattedAddress;
    }

    public Geometry getGeometry() {
        return this.geometry;
    }
}
