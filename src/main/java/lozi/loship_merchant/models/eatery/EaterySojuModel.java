/*
 * Holds one eatery's profile, location, rating, fees, promotion counters, shipping setup and
 * assorted flags, mostly through plain getters and setters. A few accessors derive a value or use
 * a different name. getConsiderateStatus chooses a ConsiderateStatus from isNiceDisable and
 * isPurchasedSupplyItems, and isLomart scans shippingServices for a service named lomart.
 * getDirectionModel and setDirectionModel read and write shippingDirection,
 * getStatusModeReceiverMoney returns isPaylaterEnable, and getMinimumValue returns paylaterValue.
 * Nested objects and lists are held by reference, not copied.
 */
package lozi.loship_merchant.models.eatery;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.ReviewModel;
import lozi.loship_merchant.models.ShippingServiceModel;
import lozi.loship_merchant.models.direction.DirectionModel;
import lozi.loship_merchant.models.warehouse.WarehouseModel;

public class EaterySojuModel extends BaseModel {
    private int id;
    private String name;
    private String avatar;
    private String phone;
    private String slug;
    private AddressModel address;
    private float rating;
    private int reviewCount;
    private String username;
    /**
     * Coordinates are floats, which keep about seven significant digits. A longitude above 100
     * therefore keeps roughly four decimal places.
     */
    private float lat, lng;
    private int districtId;
    private int cityId;
    private boolean isCheckedIn;
    private float parkingFee;
    private float commissionValue;
    /**
     * May be null. isLomart treats null as having no services, but getShippingServices returns the
     * field as it is.
     */
    private List<ShippingServiceModel> shippingServices;
    private DirectionModel shippingDirection;
    private CountModel count;
    private ReviewModel review;
    private String prefixPromotion;
    private int totalActivePromotion;
    private boolean active;
    private WarehouseModel warehouse;

    /**
     * The email field is declared further down, and this class declares no setter for it.
     */
    public String getEmail() {
        return email;
    }

    public float getCommissionValue() {
        return commissionValue;
    }

    /**
     * A boxed Double, so it returns null when unset. Unboxing that result into a double throws
     * NullPointerException.
     */
    public Double getCurrentContractJoinFee() {
        return currentContractJoinFee;
    }

    public void setFullyAccessibleByEateryManager(boolean fullyAccessibleByEateryManager) {
        isFullyAccessibleByEateryManager = fullyAccessibleByEateryManager;
    }

    private boolean isFullyAccessibleByEateryManager;
    private double paylaterValue;
    private String email;
    private Double currentContractJoinFee;
    private boolean closed;

    public DirectionModel getDirectionModel() {
        return shippingDirection;
    }

    public WarehouseModel getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(WarehouseModel warehouse) {
        this.warehouse = warehouse;
    }

    private boolean isPurchasedSupplyItems;

    private boolean isNiceDisable;

    private int fixedPriceCampaignGroupDishPriceChangeMinimumRange;
    private String hashGroupDishIds;

    private boolean isNiceRaw;

    private boolean isConsiderated;
    /**
     * Holds a String, not a boolean. It is set and returned without parsing.
     */
    private String isNiceWillExpireAt;

    public void setDirectionModel(DirectionModel directionModel) {
        this.shippingDirection = directionModel;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getTotalActivePromotion() {
        return totalActivePromotion;
    }

    public void setTotalActivePromotion(int totalActivePromotion) {
        this.totalActivePromotion = totalActivePromotion;
    }

    public String getPrefixPromotion() {
        return prefixPromotion;
    }

    public void setPrefixPromotion(String prefixPromotion) {
        this.prefixPromotion = prefixPromotion;
    }

    public boolean isPurchasedSupplyItems() {
        return isPurchasedSupplyItems;
    }

    public String getName() {
        return name;
    }

    /**
     * isNiceDisable is checked first and wins, so the result is INVISIBLE whenever it is true,
     * even if isPurchasedSupplyItems is also true. isPurchasedSupplyItems alone gives VISIBLE, and
     * neither flag gives UNAVAILABLE. isNiceRaw takes no part in this choice.
     */
    public ConsiderateStatus getConsiderateStatus(){
        if (isNiceDisable)
            return ConsiderateStatus.INVISIBLE;
        if (isPurchasedSupplyItems)
            return ConsiderateStatus.VISIBLE;
        return ConsiderateStatus.UNAVAILABLE;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public float getRating() {
        return rating;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    public String getSlug() {
        return slug;
    }

    public String getUsername() {
        return username;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public float getParkingFee() {
        return parkingFee;
    }

    public int getId() {
        return id;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getCityId() {
        return cityId;
    }

    public CountModel getCount() {
        return count;
    }

    public AddressModel getAddress() {
        return address;
    }

    /**
     * Returns true at the first service whose name equals "lomart" exactly; the match is
     * case-sensitive. A null list or no match gives false. A null entry, or an entry whose getName
     * returns null, throws NullPointerException, because equals is called on the name.
     */
    public boolean isLomart() {
        if (shippingServices == null) return false;
        for (ShippingServiceModel service : shippingServices) {
            if (service.getName().equals("lomart"))
                return true;
        }
        return false;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public ReviewModel getReview() {
        return review;
    }

    public void setReview(ReviewModel review) {
        this.review = review;
    }

    /**
     * Returns the stored list, or null when none is present. This class declares no setter for
     * categories.
     */
    public List<CategoryModel> getCategories() {
        return categories;
    }

    private List<CategoryModel> categories;

    public String getHashGroupDishIds() {
        return hashGroupDishIds;
    }

    public void setHashGroupDishIds(String hashGroupDishIds) {
        this.hashGroupDishIds = hashGroupDishIds;
    }

    public int getFixedPriceCampaignGroupDishPriceChangeMinimumRange() {
        return fixedPriceCampaignGroupDishPriceChangeMinimumRange;
    }

    public void setFixedPriceCampaignGroupDishPriceChangeMinimumRange(int fixedPriceCampaignGroupDishPriceChangeMinimumRange) {
        this.fixedPriceCampaignGroupDishPriceChangeMinimumRange = fixedPriceCampaignGroupDishPriceChangeMinimumRange;
    }

    public void setParkingFee(float parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setCommissionValue(float commissionValue) {
        this.commissionValue = commissionValue;
    }

    public void setCurrentContractJoinFee(Double currentContractJoinFee) {
        this.currentContractJoinFee = currentContractJoinFee;
    }

    public void setCheckedIn(boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Reads isPaylaterEnable, which is declared just below. The getter's name does not match the
     * field's name.
     */
    public boolean getStatusModeReceiverMoney() {
        return isPaylaterEnable;
    }

    public void setCount(CountModel count) {
        this.count = count;
    }

    /**
     * Returns paylaterValue, which is 0.0 until set.
     */
    public double getMinimumValue() {
        return paylaterValue;
    }

    private boolean isPaylaterEnable;

    public void setIsNiceWillExpireAt(String isNiceWillExpireAt) {
        this.isNiceWillExpireAt = isNiceWillExpireAt;
    }

    public String getIsNiceWillExpireAt() {
        return isNiceWillExpireAt;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isNiceDisable() {
        return isNiceDisable;
    }

    public boolean isFullyAccessibleByEateryManager() {
        return isFullyAccessibleByEateryManager;
    }

    public void setNiceDisable(boolean niceDisable) {
        isNiceDisable = niceDisable;
    }

    public void setPurchasedSupplyItems(boolean purchasedSupplyItems) {
        isPurchasedSupplyItems = purchasedSupplyItems;
    }

    public boolean isNiceRaw() {
        return isNiceRaw;
    }

    public void setNiceRaw(boolean niceRaw) {
        isNiceRaw = niceRaw;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<ShippingServiceModel> getShippingServices() {
        return shippingServices;
    }

    /**
     * Prints a subset of the fields. The lists, count, warehouse, categories and most flags are
     * left out. address, shippingDirection and review print through their own toString, and a null
     * value prints as "null".
     */
    @Override
    public String toString() {
        return "EaterySojuModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phone='" + phone + '\'' +
                ", slug='" + slug + '\'' +
                ", address=" + address +
                ", rating=" + rating +
                ", lat=" + lat +
                ", lng=" + lng +
                ", districtId=" + districtId +
                ", cityId=" + cityId +
                ", isCheckedIn=" + isCheckedIn +
                ", parkingFee=" + parkingFee +
                ", commissionValue=" + commissionValue +
                ", username='" + username + '\'' +
                ", reviewCount=" + reviewCount +
                ", prefixPromotion='" + prefixPromotion + '\'' +
                ", totalActivePromotion=" + totalActivePromotion +
                ", shippingDirection=" + shippingDirection +
                ", review=" + review +
                ", isNiceDisable=" + isNiceDisable +
                '}';
    }
}
