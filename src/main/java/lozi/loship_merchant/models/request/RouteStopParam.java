/*
 * Builds one stop of a delivery route from a shipping address. parse copies the location, contact
 * and city from the address, and the caller adds the eatery with setEateryId afterwards.
 */
package lozi.loship_merchant.models.request;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.address.ShippingAddressModel;

/**
 * One stop of a route: where it is, who is there, and the eatery it belongs to.
 */
public class RouteStopParam extends BaseModel {
    /**
     * Protected, so subclasses can read and set the fields directly.
     */
    protected double lat;
    protected double lng;
    protected String name;
    protected String phoneNumber;
    protected String address;
    protected int cityId;
    /**
     * parse never sets this, so it stays 0 until setEateryId is called.
     */
    protected int eateryId;

    /**
     * address must be non-null. Latitude, longitude, name, phone, address and city are copied.
     */
    public static RouteStopParam parse(ShippingAddressModel address) {
        // A new stop per call: changes to the returned stop do not touch address, and a null
        // address throws a NullPointerException on the first getter.
        RouteStopParam stop = new RouteStopParam();
        stop.setLat(address.getLatitude());
        stop.setLng(address.getLongitude());
        stop.setName(address.getName());
        stop.setPhoneNumber(address.getPhoneNumber());
        stop.setAddress(address.getAddress());
        stop.setCityId(address.getCityId());
        return stop;
    }

    public String getAddress() {
        return address;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * Named getLatitude while its setter is setLat and the matching getter is getLng. Callers must
     * use these exact names.
     */
    public double getLatitude() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }
}
