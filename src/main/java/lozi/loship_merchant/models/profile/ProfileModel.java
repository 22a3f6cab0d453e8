/*
 * Holds one user profile as a mutable bean: identity and city, display data such as avatar, name
 * parts, bio and photos, counters, a nested info object, a status, a role list and several flags.
 * Each getter and setter reads or writes one field directly with no checks, so any field stays
 * null, zero or false until its setter runs. toString gathers every field into one line and prints
 * the two arrays element by element.
 */
package lozi.loship_merchant.models.profile;

import java.util.Arrays;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.defination.ProfileStatus;
import lozi.loship_merchant.models.eatery.CountModel;
import lozi.loship_merchant.models.profile.roles.RoleUserModel;

public class ProfileModel extends BaseModel {
    private int id;
    /**
     * May stay null if never set, so iterating it without a null check throws a
     * NullPointerException.
     */
    private RoleUserModel[] roles;
    private int cityId;
    private String city;
    private String avatar;
    private String username;
    private ProfileName name;
    private CountModel count;
    private ProfileInfoModel profile;
    private boolean isFollowed;
    private String nextUpdateUsername;
    private String bio;
    private ProfileStatus status;
    private String[] photos;
    private boolean verifiedPhoneNumber;
    private boolean verifiedFacebook;
    private boolean isBlocked;
    private String createdAt;

    public String getAvatar() {
        return avatar;
    }

    public String getBio() {
        return bio;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public CountModel getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public ProfileName getName() {
        return name;
    }

    public String getNextUpdateUsername() {
        return nextUpdateUsername;
    }

    /**
     * Returns the stored array itself, not a copy, so writing to its elements changes this
     * profile.
     */
    public String[] getPhotos() {
        return photos;
    }

    public ProfileInfoModel getProfile() {
        return profile;
    }

    /**
     * Like getPhotos, hands out the stored array itself rather than a copy.
     */
    public RoleUserModel[] getRoles() {
        return roles;
    }

    public ProfileStatus getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isVerifiedFacebook() {
        return verifiedFacebook;
    }

    public boolean isVerifiedPhoneNumber() {
        return verifiedPhoneNumber;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCount(CountModel count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setName(ProfileName name) {
        this.name = name;
    }

    public void setNextUpdateUsername(String nextUpdateUsername) {
        this.nextUpdateUsername = nextUpdateUsername;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setProfile(ProfileInfoModel profile) {
        this.profile = profile;
    }

    public void setRoles(RoleUserModel[] roles) {
        this.roles = roles;
    }

    public void setStatus(ProfileStatus status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifiedFacebook(boolean verifiedFacebook) {
        this.verifiedFacebook = verifiedFacebook;
    }

    public void setVerifiedPhoneNumber(boolean verifiedPhoneNumber) {
        this.verifiedPhoneNumber = verifiedPhoneNumber;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each role and photo instead of the array's identity hash, and
        // prints "null" for an unset array; string fields are wrapped in single quotes, while
        // nested objects print through their own toString.
        return "ProfileModel{" +
                "id=" + id +
                ", roles=" + Arrays.toString(roles) +
                ", cityId=" + cityId +
                ", city='" + city + '\'' +
                ", avatar='" + avatar + '\'' +
                ", username='" + username + '\'' +
                ", name=" + name +
                ", count=" + count +
                ", profile=" + profile +
                ", isFollowed=" + isFollowed +
                ", nextUpdateUsername='" + nextUpdateUsername + '\'' +
                ", bio='" + bio + '\'' +
                ", status=" + status +
                ", photos=" + Arrays.toString(photos) +
                ", verifiedPhoneNumber=" + verifiedPhoneNumber +
                ", verifiedFacebook=" + verifiedFacebook +
                ", isBlocked=" + isBlocked +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
