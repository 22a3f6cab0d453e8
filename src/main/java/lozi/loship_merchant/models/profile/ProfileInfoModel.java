package lozi.loship_merchant.models.profile;

import lozi.loship_merchant.models.BaseModel;

/**
 * The personal part of a profile: phone number with its country code, and gender.
 */
public class ProfileInfoModel extends BaseModel {
    public String countryCode;
    public String phoneNumber;
    public String gender;

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
