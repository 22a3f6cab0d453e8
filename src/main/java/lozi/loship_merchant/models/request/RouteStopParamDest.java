/*
 * Extends a route stop with a flag for whether the recipient changed and can build itself from a
 * shipping address. Its overridden accessors read and write the inherited fields directly, and
 * parse fills those fields from the address.
 */
package lozi.loship_merchant.models.request;

import lozi.loship_merchant.models.address.ShippingAddressModel;

public class RouteStopParamDest extends RouteStopParam {

    /**
     * Starts as false and changes only through setRecipientChanged, since parse never sets it.
     */
    private boolean isRecipientChanged;

    /**
     * Copies latitude, longitude, name, phone number, address and city id from the address;
     * isRecipientChanged keeps its false default, and a null argument throws a
     * NullPointerException on the first getter call.
     */
    public static RouteStopParamDest parse(ShippingAddressModel suggestionModel) {
        RouteStopParamDest routeStopParamDest = new RouteStopParamDest();
        routeStopParamDest.setLat(suggestionModel.getLatitude());
        routeStopParamDest.setLng(suggestionModel.getLongitude());
        routeStopParamDest.setName(suggestionModel.getName());
        routeStopParamDest.setPhoneNumber(suggestionModel.getPhoneNumber());
        routeStopParamDest.setAddress(suggestionModel.getAddress());
        routeStopParamDest.setCityId(suggestionModel.getCityId());
        return routeStopParamDest;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public int getCityId() {
        return cityId;
    }

    /**
     * Reads the inherited lat field, the same one setLat writes, even though this getter's name
     * differs from that setter's.
     */
    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public double getLng() {
        return lng;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isRecipientChanged() {
        return isRecipientChanged;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void setLat(double lat) {
        this.lat = lat;
    }

    @Override
    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRecipientChanged(boolean recipientChanged) {
        isRecipientChanged = recipientChanged;
    }
}
