/*
 * Holds a delivery address: coordinates, recipient name and phone, free-text address, street, city
 * and district ids, and a flag that records a recipient change. String fields start empty rather
 * than null, districtId starts as the text "0", and cityId and the coordinates start at 0. isEmpty
 * relies on these defaults to tell an unfilled address from a filled one. setStreetFromDistrict
 * trims the current street in place, so it has an effect only after the street has been set.
 */
package lozi.loship_merchant.models.address;

import com.google.android.gms.maps.model.LatLng;

import lozi.loship_merchant.models.BaseModel;

import kotlin.text.StringsKt;

public final class ShippingAddressModel extends BaseModel {
    private double latitude;
    private double longitude;
    private String name = "";
    private String phoneNumber = "";
    private String address = "";
    private int cityId;
    private String street = "";
    private String districtId = "0";
    private boolean isRecipientChanged;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final void setStreetFromDistrict(String district) {
        // The search is case-sensitive and starts at the beginning; it returns -1 when the
        // district is not found.
        int index = StringsKt.indexOf(this.street, district, 0, false);
        // Index 0 is skipped as well, so a street that begins with the district stays whole. For
        // example, street "Main St District 1" with district "District 1" matches at 8, leaving
        // "Main St " with its trailing space.
        if (index > 0) {
            this.street = this.street.substring(0, index);
        }
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public final String getDistrictId() {
        return this.districtId;
    }

    public final void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public final LatLng getLatLng() {
        // Builds a new LatLng from the current coordinates on each call.
        return new LatLng(getLatitude(), getLongitude());
    }

    // Empty when there is no position, no name, no phone number and neither an address nor a city.
    public final boolean isEmpty() {
        // Any non-zero coordinate makes the address non-empty; both coordinates must be exactly
        // 0.0 to continue.
        if (getLatitude() == 0.0d && getLongitude() == 0.0d) {
            String name = this.name;
            if (name != null && name.length() != 0) {
                return false;
            }
            String phoneNumber = this.phoneNumber;
            if (phoneNumber != null && phoneNumber.length() != 0) {
                return false;
            }
            String address = this.address;
            // A null address counts as empty whatever the cityId is.
            if (address == null) {
                return true;
            }
            // An empty address with a non-zero city, for example cityId 50, falls through and
            // returns false.
            if (address.length() == 0 && getCityId() == 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean isRecipientChanged() {
        return this.isRecipientChanged;
    }

    public final void setRecipientChanged(boolean recipientChanged) {
        this.isRecipientChanged = recipientChanged;
    }
}
