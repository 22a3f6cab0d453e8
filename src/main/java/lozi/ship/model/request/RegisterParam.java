/*
 * Request body for registration data: username, password, phone number, country code, app hash,
 * avatar, full name and session token. Every constructor sets platform and device from
 * android.os.Build. Any field a constructor skips stays null until its setter is called. Platform
 * and device have no accessors here, so they are fixed at construction.
 */
package lozi.ship.model.request;

import android.os.Build;

import lozi.loship_merchant.models.BaseModel;

public class RegisterParam extends BaseModel {
    private String countryCode;
    private String username;
    private String password;
    /**
     * Avatar, fullName and sessionToken can only be set through their setters, because no
     * constructor accepts them.
     */
    private String avatar;
    private String phoneNumber;
    private String fullName;
    private String appHash;
    private String sessionToken;
    private String platform;
    private String device;

    /**
     * Only this constructor sets username, and it takes username before password. The other
     * constructors take the phone number first.
     */
    public RegisterParam(String username, String password, String countryCode, String phoneNumber, String appHash) {
        this.username = username;
        this.password = password;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.appHash = appHash;
        // The release string is appended with no separator, the same way as in PhoneParam.
        this.platform = "Android" + Build.VERSION.RELEASE;
        this.device = Build.MODEL;
    }

    /**
     * Same leading arguments as the three-argument form, plus appHash. Username stays null.
     */
    public RegisterParam(String phoneNumber, String password, String countryCode, String appHash) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.countryCode = countryCode;
        this.appHash = appHash;
        this.platform = "Android" + Build.VERSION.RELEASE;
        this.device = Build.MODEL;
    }

    /**
     * Leaves appHash and username null; appHash can be supplied later through setAppHash.
     */
    public RegisterParam(String phoneNumber, String password, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.countryCode = countryCode;
        this.platform = "Android" + Build.VERSION.RELEASE;
        this.device = Build.MODEL;
    }

    /**
     * Leaves password, appHash and username null.
     */
    public RegisterParam(String phoneNumber, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.platform = "Android" + Build.VERSION.RELEASE;
        this.device = Build.MODEL;
    }

    public String getAppHash() {
        return appHash;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getUsername() {
        return username;
    }

    public void setAppHash(String appHash) {
        this.appHash = appHash;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
