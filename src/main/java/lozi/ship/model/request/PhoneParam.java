/*
 * Request body carrying a phone number, country code and optional app hash. Each constructor also
 * stamps the platform and device model, taken from android.os.Build when the object is created.
 */
package lozi.ship.model.request;

import android.os.Build;

public class PhoneParam {
    private String countryCode;
    private String phoneNumber;
    private String appHash;
    private String platform;
    private String device;

    public PhoneParam(String countryCode, String phoneNumber, String appHash) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.appHash = appHash;
        // "Android" is joined to the OS release string with no separator between them.
        platform = "Android" + Build.VERSION.RELEASE;
        device = Build.MODEL;
    }

    /**
     * Takes the phone number first, the reverse of the three-argument constructor's order. appHash
     * stays null here.
     */
    public PhoneParam(String phoneNumber, String countryCode) {
        setCountryCode(countryCode);
        setPhoneNumber(phoneNumber);
        platform = "Android" + Build.VERSION.RELEASE;
        device = Build.MODEL;
    }

    public String getAppHash() {
        return appHash;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAppHash(String appHash) {
        this.appHash = appHash;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Omits platform and device, but prints the phone number and app hash as they are.
     */
    @Override
    public String toString() {
        return "PhoneParam{" +
                "countryCode='" + countryCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", appHash='" + appHash + '\'' +
                '}';
    }
}
