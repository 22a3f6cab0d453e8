/*
 * Collects the eatery's editable fields through setters only, with no getters, to form the body of
 * the update call. Location is carried twice: as lat and lng coordinates, and as district and city
 * ids. The direction photos are carried as a nested model.
 */
package lozi.loship_merchant.models.request;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.direction.DirectionModel;

/**
 * The eatery's editable info as the update call sends it. cityId stays null (and is not sent)
 * unless the address changed.
 */
public class MerchantInfoParam extends BaseModel {

    private String name;
    private String phone;
    private String email;
    private String street;
    /**
     * The primitive fields have no unset state. If their setters are never called, parkingFee, lat
     * and lng hold 0.0 and districtId holds 0, and those values go out with the body.
     */
    private float parkingFee;
    private float lat;
    private float lng;
    private int districtId;
    /**
     * Boxed so that null can mean "address unchanged", unlike the primitive districtId.
     */
    private Integer cityId;
    private DirectionModel direction;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setParkingFee(float parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setDirection(DirectionModel direction) {
        this.direction = direction;
    }
}
