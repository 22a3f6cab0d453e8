/*
 * Serializable, mutable snapshot of one eatery: identity and category numbers, rating and price
 * data, flags for manager access and shipping state, contact and descriptive text, and location as
 * an AddressModel plus float coordinates, along with photos, facilities, operating times and
 * shipping services. Nearly every member is a plain getter or setter over one field;
 * connectedWithBankAccount is the only method that touches no field.
 */
package lozi.loship_merchant.models;

import java.util.List;

import lozi.loship_merchant.models.eatery.AddressModel;
import lozi.loship_merchant.models.eatery.CountModel;
import lozi.loship_merchant.models.eatery.PriceModel;
import lozi.loship_merchant.models.operation_time.OperationTimeModel;

public class EateryModel extends BaseModel {
    /**
     * Primitive int and float fields read 0, and booleans read false, until they are set, so a
     * getter cannot tell an unset value from a real zero.
     */
    private int id;
    private int cityId;
    /**
     * superCategory and cityId are plain int codes; the class gives them no meaning and checks no
     * range.
     */
    private int superCategory;
    private int totalDoneOrderIfBoughtAdsOrNot;
    /**
     * priceCouple and rating are float like the coordinates below, and both read 0 until set.
     */
    private float priceCouple;
    private float rating;
    /**
     * Each of these four is-prefixed booleans is read by a getter of the same name and written by
     * a setter that drops the prefix, as setLiked writes isLiked and setManager writes isManager.
     */
    private boolean isFullyAccessibleByEateryManager;
    private boolean isLiked;
    private boolean isManager;
    private boolean isPotentialShipPartner;

    /**
     * Reference fields, including these nested models, the strings and the lists below, stay null
     * until a setter assigns them, so callers must check them before dereferencing.
     */
    private AddressModel address;
    private CountModel count;

    private String category;
    private String avatar;
    /**
     * Has a getter but no setter in this class, so code that uses only these accessors can read it
     * but never assign it.
     */
    private String avatarFileName;
    private String copiedMenuFromEatery;
    private String description;
    private String direction;
    private String name;
    private String lastActivity;
    private String phoneNumber;
    private String slug;
    private String username;
    /**
     * Follows the same pattern as the flags above: isShipping reads it and setShipping writes it.
     */
    private boolean isShipping;
    private boolean closed;
    /**
     * Both arrays are stored and returned by reference: setPhotos and setFacilities keep the
     * caller's array rather than copying it, and changing an element of a returned array changes
     * this model too.
     */
    private String[] photos;
    private String[] facilities;
    private PriceModel price;
    /**
     * Lists are also held by reference, exactly as passed to the setter, and the getter hands back
     * that same list object.
     */
    private List<OperationTimeModel> operatingTime;
    /**
     * The coordinates are float, so they carry fewer significant digits than the double lat and
     * lng in MerchantRegisterModel.
     */
    private float latitude;
    private float longitude;
    private List<ShippingServiceModel> shippingServices;

    public AddressModel getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFileName() {
        return avatarFileName;
    }

    public String getCategory() {
        return category;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCopiedMenuFromEatery() {
        return copiedMenuFromEatery;
    }

    public CountModel getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getDirection() {
        return direction;
    }

    public String[] getFacilities() {
        return facilities;
    }

    public int getId() {
        return id;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public List<OperationTimeModel> getOperatingTime() {
        return operatingTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String[] getPhotos() {
        return photos;
    }

    public PriceModel getPrice() {
        return price;
    }

    public float getPriceCouple() {
        return priceCouple;
    }

    public float getRating() {
        return rating;
    }

    public List<ShippingServiceModel> getShippingServices() {
        return shippingServices;
    }

    public String getSlug() {
        return slug;
    }

    public int getSuperCategory() {
        return superCategory;
    }

    public int getTotalDoneOrderIfBoughtAdsOrNot() {
        return totalDoneOrderIfBoughtAdsOrNot;
    }

    public String getUsername() {
        return username;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isFullyAccessibleByEateryManager() {
        return isFullyAccessibleByEateryManager;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isManager() {
        return isManager;
    }

    public boolean isPotentialShipPartner() {
        return isPotentialShipPartner;
    }

    public boolean isShipping() {
        return isShipping;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setCopiedMenuFromEatery(String copiedMenuFromEatery) {
        this.copiedMenuFromEatery = copiedMenuFromEatery;
    }

    public void setCount(CountModel count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFacilities(String[] facilities) {
        this.facilities = facilities;
    }

    public void setFullyAccessibleByEateryManager(boolean fullyAccessibleByEateryManager) {
        isFullyAccessibleByEateryManager = fullyAccessibleByEateryManager;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatingTime(List<OperationTimeModel> operatingTime) {
        this.operatingTime = operatingTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setPotentialShipPartner(boolean potentialShipPartner) {
        isPotentialShipPartner = potentialShipPartner;
    }

    public void setPrice(PriceModel price) {
        this.price = price;
    }

    public void setPriceCouple(float priceCouple) {
        this.priceCouple = priceCouple;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setShipping(boolean shipping) {
        isShipping = shipping;
    }

    public void setShippingServices(List<ShippingServiceModel> shippingServices) {
        this.shippingServices = shippingServices;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSuperCategory(int superCategory) {
        this.superCategory = superCategory;
    }

    public void setTotalDoneOrderIfBoughtAdsOrNot(int totalDoneOrderIfBoughtAdsOrNot) {
        this.totalDoneOrderIfBoughtAdsOrNot = totalDoneOrderIfBoughtAdsOrNot;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns true for every instance; it reads no field, so the result does not depend on any
     * data stored in the model.
     */
    public boolean connectedWithBankAccount() {
        return true;
    }
}
