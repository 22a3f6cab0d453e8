/*
 * Describes one menu dish: identity, group, display data, flags and its list of customization
 * groups. Its price methods add each option's price times quantity to the base price and then
 * multiply by a quantity. One variant also adds an additional fee and skips a null custom list.
 * toString gives a text key from name, id and customs. clone makes a fresh copy with quantity 1
 * and an empty custom list, ready to be customized.
 */
package lozi.loship_merchant.models.menu;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.BaseModel;

public class DishModel extends BaseModel {

    private int id;
    private int eateryId;
    private int groupDishId;
    private String hashDishIds;
    private String hashDishIdsPreviousGroup;
    private String name;
    private String description;
    private String image;
    private List<String> images;
    private double price;
    private boolean active;
    /**
     * The wrapper type lets this flag be null, and isAvailableForSale returns it as-is, so callers
     * that unbox it must handle null.
     */
    private Boolean isAvailableForSale;
    private int quantity;

    private boolean isExtraGroupDish;
    private boolean isSelected;
    private int orderCount;
    private List<CustomModel> customs;
    /**
     * Defaults to 0, so without a fee getPriceWithAddtionalFee returns the same as
     * getTotalPrice(int).
     */
    private double additionalFee = 0;
    private String priceLastUpdatedAt;
    private String lastPurchasedAt;
    private boolean isShownSupplyItemsForUser;
    private GroupDishModel groupDish;
    private boolean isStockEnable;
    private Boolean isPriceEditingLockedByFixedPricePromotionCampaign;

    public DishModel() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEateryId() {
        return eateryId;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public int getGroupDishId() {
        return groupDishId;
    }

    public void setGroupDishId(int groupDishId) {
        this.groupDishId = groupDishId;
    }

    public String getHashDishIds() {
        return hashDishIds;
    }

    public void setHashDishIds(String hashDishIds) {
        this.hashDishIds = hashDishIds;
    }

    public String getHashDishIdsPreviousGroup() {
        return hashDishIdsPreviousGroup;
    }

    public void setHashDishIdsPreviousGroup(String hashDishIdsPreviousGroup) {
        this.hashDishIdsPreviousGroup = hashDishIdsPreviousGroup;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Boolean isAvailableForSale() {
        return isAvailableForSale;
    }

    public void setAvailableForSale(Boolean availableForSale) {
        isAvailableForSale = availableForSale;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isExtraGroupDish() {
        return isExtraGroupDish;
    }

    public void setExtraGroupDish(boolean extraGroupDish) {
        isExtraGroupDish = extraGroupDish;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public List<CustomModel> getCustoms() {
        return customs;
    }

    public void setCustoms(List<CustomModel> customs) {
        this.customs = customs;
    }

    public boolean getSelected() {
        return isSelected;
    }

    /**
     * Takes a Boolean but stores into a primitive, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setAdditionalFee(double additionalFee) {
        this.additionalFee = additionalFee;
    }

    public double getAdditionalFee() {
        return additionalFee;
    }

    public String getPriceLastUpdatedAt() {
        return priceLastUpdatedAt;
    }

    public void setPriceLastUpdatedAt(String priceLastUpdatedAt) {
        this.priceLastUpdatedAt = priceLastUpdatedAt;
    }

    public String getLastPurchasedAt() {
        return lastPurchasedAt;
    }

    public void setLastPurchasedAt(String lastPurchasedAt) {
        this.lastPurchasedAt = lastPurchasedAt;
    }
    public boolean isShownSupplyItemsForUser() {
        return isShownSupplyItemsForUser;
    }

    public void setShownSupplyItemsForUser(boolean shownSupplyItemsForUser) {
        isShownSupplyItemsForUser = shownSupplyItemsForUser;
    }

    public GroupDishModel getGroupDish() {
        return groupDish;
    }

    public boolean isStockEnable() {
        return isStockEnable;
    }

    public void setStockEnable(boolean stockEnable) {
        isStockEnable = stockEnable;
    }

    public Boolean getPriceEditingLockedByFixedPricePromotionCampaign() {
        return isPriceEditingLockedByFixedPricePromotionCampaign;
    }

    public void setPriceEditingLockedByFixedPricePromotionCampaign(Boolean priceEditingLockedByFixedPricePromotionCampaign) {
        isPriceEditingLockedByFixedPricePromotionCampaign = priceEditingLockedByFixedPricePromotionCampaign;
    }

    /**
     * The unit price is base price plus additional fee plus each option's price times its
     * quantity, and the sum is multiplied by the argument, not by the quantity field. For example,
     * price 30000, fee 5000 and one option at 10000 with quantity 2 give 55000; with quantity 3
     * that is 165000. A null customs list is skipped, but each group's option list must be
     * non-null.
     */
    public double getPriceWithAddtionalFee(int quantity) {
        double totalPrice = price + (additionalFee);

        if (customs != null) {
            for (CustomModel custom : customs) {
                List<CustomOptionModel> customOptions = custom.getCustomOptions();
                for (CustomOptionModel option : customOptions) {
                    totalPrice += (option.getPrice() * option.getQuantity());
                }
            }
        }

        return totalPrice * quantity;
    }

    /**
     * Leaves out additionalFee and multiplies by the quantity field. It walks customs directly, so
     * it expects a non-null list, and each group needs a non-null option list. For example, price
     * 30000, one option at 10000 with quantity 1, and field quantity 2 give 80000.
     */
    public double getTotalPrice() {
        double totalPrice = price;
        for (CustomModel custom : this.customs) {
            for (CustomOptionModel option : custom.getCustomOptions()) {
                totalPrice += (option.getPrice() * option.getQuantity());
            }
        }

        return totalPrice * quantity;
    }

    /**
     * Same sum as the no-argument version, but the parameter shadows the field and sets the
     * multiplier.
     */
    public double getTotalPrice(int quantity) {
        double totalPrice = price;
        for (CustomModel custom : this.customs) {
            for (CustomOptionModel option : custom.getCustomOptions()) {
                totalPrice += (option.getPrice() * option.getQuantity());
            }
        }

        return totalPrice * quantity;
    }

    /**
     * Joins name and id, then each custom group's key. For example, "Pho" with id 12 and group
     * "Size" with options "S" and "L" gives "Pho12SizeSL". Null customs leave just the name and
     * id.
     */
    @Override
    public String toString() {
        String string = name + id;
        if (customs != null) {
            for (CustomModel item : customs) {
                string = string.concat(item.toString());
            }
        }

        return string;
    }

    /**
     * Copies the fields listed below but sets quantity to 1 and customs to a new empty list.
     * Because of that, getTotalPrice() works at once and returns the base price, for example
     * 30000. Images, active, availability, hash ids, order count, selection, group, last price
     * update and the price-lock flag are not copied.
     */
    @Override
    public DishModel clone() {
        DishModel dish = new DishModel();
        dish.setDescription(description);
        dish.setId(id);
        dish.setName(name);
        dish.setAdditionalFee(additionalFee);
        dish.setEateryId(eateryId);
        dish.setGroupDishId(groupDishId);
        dish.setPrice(price);
        dish.setImage(image);
        dish.setQuantity(1);
        dish.setExtraGroupDish(isExtraGroupDish);
        dish.setCustoms(new ArrayList<CustomModel>());
        dish.setLastPurchasedAt(lastPurchasedAt);
        dish.setStockEnable(isStockEnable);
        return dish;
    }
}
