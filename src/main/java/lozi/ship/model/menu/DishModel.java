/*
 * A menu dish record holding price, custom options, stock wallet, images and group membership,
 * with helpers that turn these into prices. getPriceWithAddtionalFee, getTotalPrice() and
 * getTotalPrice(int) each add every custom option's price times its quantity to the base price and
 * multiply by a quantity. They differ in that only the first adds additionalFee and null-checks
 * customs, and getTotalPrice() uses the stored quantity field. clone makes a fresh single-unit
 * copy with an empty customs list.
 */
package lozi.ship.model.menu;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;

public class DishModel extends BaseModel {
    private int id;
    private double price;
    /**
     * Defaults to 0 and is only added in getPriceWithAddtionalFee.
     */
    private double additionalFee = 0;
    private String name;
    private String description;
    private List<CustomModel> customs;
    private String image;
    /**
     * Multiplier used by getTotalPrice(); clone resets it to 1 on the copy.
     */
    private int quantity;
    private int orderCount;
    private List<CellModel> cells;
    private int eateryId;
    private int groupDishId;
    private GroupDishInfoModel groupDish;
    private String lastPurchasedAt;

    private String priceLastUpdatedAt;
    private boolean active;
    private WalletModel wallet;
    private List<String> images;
    private boolean isStockEnable;
    /**
     * Boxed, so it can be null when the value was never set, unlike the primitive flags around it.
     */
    private Boolean isPriceEditingLockedByFixedPricePromotionCampaign;
    private boolean isExtraGroupDish;
    private boolean isShownSupplyItemsForUser;
    private List<MerchantSupplyRatingImageModel> ratingImages;

    public double getAdditionalFee() {
        return additionalFee;
    }

    public List<CellModel> getCells() {
        return cells;
    }

    public List<CustomModel> getCustoms() {
        return customs;
    }

    public String getDescription() {
        return description;
    }

    public int getEateryId() {
        return eateryId;
    }

    public GroupDishInfoModel getGroupDish() {
        return groupDish;
    }

    public int getGroupDishId() {
        return groupDishId;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLastPurchasedAt() {
        return lastPurchasedAt;
    }

    public String getName() {
        return name;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public double getPrice() {
        return price;
    }

    public Boolean getPriceEditingLockedByFixedPricePromotionCampaign() {
        return isPriceEditingLockedByFixedPricePromotionCampaign;
    }

    public String getPriceLastUpdatedAt() {
        return priceLastUpdatedAt;
    }

    /**
     * Example: price 30000, additionalFee 5000, one option priced 2000 with quantity 2 gives 30000
     * + 5000 + 4000 = 39000, and quantity 3 gives 117000. A null customs list just skips the
     * options.
     */
    public double getPriceWithAddtionalFee(int quantity) {
        double price = this.price;
        price += additionalFee;

        if (customs != null) {
            for (CustomModel customModel : customs) {
                for (CustomOptionModel customOptionModel : customModel.getCustomOptions()) {
                    price += customOptionModel.getPrice() * customOptionModel.getQuantity();
                }
            }
        }
        // The fee and options are summed first, so they are charged once per unit, not once per
        // order.
        price *= quantity;

        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<MerchantSupplyRatingImageModel> getRatingImages() {
        return ratingImages;
    }

    /**
     * Uses the quantity field and leaves out additionalFee; customs must be non-null here.
     */
    public double getTotalPrice() {
        double price = this.price;
        for (CustomModel customModel : customs) {
            for (CustomOptionModel customOptionModel : customModel.getCustomOptions()) {
                price += customOptionModel.getPrice() * customOptionModel.getQuantity();
            }
        }
        price *= quantity;

        return price;
    }

    public WalletModel getWallet() {
        return wallet;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isExtraGroupDish() {
        return isExtraGroupDish;
    }

    /**
     * True only when stock tracking is on, a wallet is present, and its stock count is 0 or below.
     * When tracking is off, the result is false whatever the wallet holds.
     */
    public boolean isOutOfStock() {
        return isStockEnable && wallet != null && wallet.getStockCount() <= 0;
    }

    public boolean isShownSupplyItemsForUser() {
        return isShownSupplyItemsForUser;
    }

    public boolean isStockEnable() {
        return isStockEnable;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdditionalFee(double additionalFee) {
        this.additionalFee = additionalFee;
    }

    public void setCells(List<CellModel> cells) {
        this.cells = cells;
    }

    public void setCustoms(List<CustomModel> customs) {
        this.customs = customs;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setExtraGroupDish(boolean extraGroupDish) {
        isExtraGroupDish = extraGroupDish;
    }

    public void setGroupDish(GroupDishInfoModel groupDish) {
        this.groupDish = groupDish;
    }

    public void setGroupDishId(int groupDishId) {
        this.groupDishId = groupDishId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLastPurchasedAt(String lastPurchasedAt) {
        this.lastPurchasedAt = lastPurchasedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceEditingLockedByFixedPricePromotionCampaign(Boolean priceEditingLockedByFixedPricePromotionCampaign) {
        isPriceEditingLockedByFixedPricePromotionCampaign = priceEditingLockedByFixedPricePromotionCampaign;
    }

    public void setPriceLastUpdatedAt(String priceLastUpdatedAt) {
        this.priceLastUpdatedAt = priceLastUpdatedAt;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns this so the call can be chained.
     */
    public DishModel setRatingImages(List<MerchantSupplyRatingImageModel> ratingImages) {
        this.ratingImages = ratingImages;
        return this;
    }

    public void setShownSupplyItemsForUser(boolean shownSupplyItemsForUser) {
        isShownSupplyItemsForUser = shownSupplyItemsForUser;
    }

    @Override
    public String toString() {
        // Example: name "Pho" and id 12 give "Pho12", followed by each custom's own string in list
        // order.
        String result = name + id;
        if (customs != null) {
            for (CustomModel custom : customs) {
                result = result.concat(custom.toString());
            }
        }
        return result;
    }

    @Override
    public DishModel clone() {
        // Only the listed fields are carried over. Cells, images, wallet, group info, stock and
        // rating data stay at their defaults on the copy.
        DishModel copy = new DishModel();
        copy.setDescription(description);
        copy.setId(id);
        copy.setName(name);
        copy.setAdditionalFee(additionalFee);
        copy.setEateryId(eateryId);
        copy.setGroupDishId(groupDishId);
        copy.setPrice(price);
        copy.setImage(image);
        // The copy always starts at one unit, whatever the source quantity was.
        copy.setQuantity(1);
        copy.setExtraGroupDish(isExtraGroupDish);
        // Each copy gets its own empty list, so adding customs to it leaves the source's list
        // alone.
        List<CustomModel> customModels = new ArrayList<>();
        copy.setCustoms(customModels);
        copy.setLastPurchasedAt(lastPurchasedAt);
        return copy;
    }

    /**
     * Like getTotalPrice() but with the caller's quantity; additionalFee is not included and
     * customs must be non-null.
     */
    public double getTotalPrice(int quantity) {
        double price = this.price;

        for (CustomModel customModel : customs) {
            for (CustomOptionModel customOptionModel : customModel.getCustomOptions()) {
                price += customOptionModel.getPrice() * customOptionModel.getQuantity();
            }
        }
        price *= quantity;
        return price;
    }
}
