/*
 * Describes one supply item with its price, stock wallet, promotion tiers and chosen
 * customizations. The price methods add each selected option's price times its quantity to a base
 * price, then multiply the sum by a quantity. The promotion list is sorted ascending by required
 * dish quantity the first time getPromotionCampaigns is called. getTheBestPromotion reads the list
 * directly and relies on that order, so the getter, or a list that is already sorted, has to come
 * first. clone builds a one-unit copy with an empty customization list that shares the wallet and
 * the promotion list.
 */
package lozi.loship_merchant.models.losupply;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.ship.model.menu.CellModel;

public class DishModel extends BaseModel {
    private boolean active;
    private List<CellModel> cells;
    /**
     * Selected customization groups. The getPriceWithAddtionalFee overloads and toString skip a
     * null list, but both getTotalPrice overloads loop over it directly, so it must be non-null
     * before they are called.
     */
    private List<CustomModel> customs;
    private String description;
    private int eateryId;
    private GroupDishModel groupDish;
    private int groupDishId;
    private String hashDishIds;
    private String hashDishIdsPreviousGroup;
    private Double height;
    private int id;
    private String image;
    private List<String> images;
    private boolean isExtraGroupDish;
    /**
     * Boxed value: if it is never set, the getter returns null rather than false.
     */
    private Boolean isPriceEditingLockedByFixedPricePromotionCampaign;
    private boolean isShownSupplyItemsForUser;
    private boolean isStockEnable;
    private String lastPurchasedAt;
    private Double length;
    private String marketPackaging;
    private Double marketPrice;
    private String name;
    private int orderCount;
    private double price;
    private String priceLastUpdatedAt;
    private int quantity;
    private List<MerchantSupplyRatingImageModel> ratingImages;
    private String unit;
    private int unitQuantity;
    /**
     * Stock counters for this item; when it is null, isOutOfStock returns false.
     */
    private WalletModel wallet;
    private Double weight;
    private Double width;
    /**
     * Extra cost per unit that only the one-argument getPriceWithAddtionalFee adds; it defaults to
     * 0.
     */
    private double additionalFee = 0;
    /**
     * Set once the list has been sorted, so getPromotionCampaigns sorts at most once.
     * setPromotionCampaigns does not clear it, so a list assigned after the first read comes back
     * in the order it was given.
     */
    private boolean isListPromotionSored = false;
    private boolean isExpandListPromotion = false;
    private boolean isNew = false;
    private boolean isAddedStockOnce = false;
    /**
     * Starts empty so that sorting and tier lookup see an empty list rather than null, unless a
     * null list is set later.
     */
    private List<PromotionCampaigns> promotionCampaigns = new ArrayList<>();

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

    public GroupDishModel getGroupDish() {
        return groupDish;
    }

    public String getHashDishIds() {
        return hashDishIds;
    }

    public String getHashDishIdsPreviousGroup() {
        return hashDishIdsPreviousGroup;
    }

    public Double getHeight() {
        // A missing dimension reads as 0.0 instead of null; length, market price, weight and width
        // follow the same rule.
        if (height != null) {
            return height;
        }
        return 0.0;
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

    public Double getLength() {
        if (length != null) {
            return length;
        }
        return 0.0;
    }

    public String getMarketPackaging() {
        // A missing packaging text reads as an empty string, as does a missing unit.
        if (marketPackaging == null) {
            return "";
        }
        return marketPackaging;
    }

    public Double getMarketPrice() {
        if (marketPrice != null) {
            return marketPrice;
        }
        return 0.0;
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

    public double getPriceWithAddtionalFee(int quantity) {
        // The fee is added once per unit before the quantity multiply. Example: price 10, fee 2
        // and one option at 5 with quantity 2 give (10 + 2 + 10) * 3 = 66 for quantity 3.
        double price = this.price + additionalFee;
        if (customs != null) {
            for (CustomModel custom : customs) {
                for (CustomOptionModel option : custom.getCustomOptions()) {
                    price += option.getPrice() * option.getQuantity();
                }
            }
        }
        price *= quantity;
        return price;
    }

    /**
     * The caller supplies the base price, so neither the price field nor additionalFee is used;
     * the parameter itself holds the running total. Example: base 8, no customs, quantity 2 gives
     * 16.
     */
    public double getPriceWithAddtionalFee(int quantity, double price) {
        if (customs != null) {
            for (CustomModel custom : customs) {
                for (CustomOptionModel option : custom.getCustomOptions()) {
                    price += option.getPrice() * option.getQuantity();
                }
            }
        }
        price *= quantity;
        return price;
    }

    public List<PromotionCampaigns> getPromotionCampaigns() {
        // Sorts in place on first access, so callers and any clone that share this list see the
        // new order.
        if (!this.isListPromotionSored) {
            this.sortListPromotion();
            this.isListPromotionSored = true;
        }
        return this.promotionCampaigns;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<MerchantSupplyRatingImageModel> getRatingImages() {
        return ratingImages;
    }

    public PromotionCampaigns getTheBestPromotion(int quantity) {

        // A null or empty list means there is no tier to offer.
        if (promotionCampaigns == null || promotionCampaigns.isEmpty()) {
            return null;
        }

        // Index 0 holds the smallest requirement only after sorting, so any quantity below it
        // reaches no tier.
        if (quantity < promotionCampaigns.get(0).getRequireDishQuantity()) {
            //Chưa thỏa mãn với điều kiện promotion
            return null;
        }

        if (quantity >= promotionCampaigns.get(promotionCampaigns.size() - 1).getRequireDishQuantity()) {
            //Thỏa mãn promotion cuối
            return promotionCampaigns.get(promotionCampaigns.size() - 1);
        }

        // A quantity between the first and last tiers matches the pair of neighbours that brackets
        // it. Example: tiers that need 2, 5 and 10 with quantity 6 stop at i = 1, because 6 >= 5
        // and 6 < 10. With equal requirements the later entry wins: for 2, 5, 5, 10 and quantity
        // 5, index 2 is returned.
        for (int i = 0; i < promotionCampaigns.size(); i++) {
            if (quantity >= promotionCampaigns.get(i).getRequireDishQuantity()
                    && quantity < promotionCampaigns.get(i + 1).getRequireDishQuantity()) {
                return promotionCampaigns.get(i);
            }
        }

        return null;
    }

    public double getTotalPrice() {
        // Uses the stored quantity and adds no additionalFee. Example: price 10 with one option at
        // 3 and quantity 1, times stored quantity 4, gives 52.
        double totalPrice = price;
        for (CustomModel custom : customs) {
            for (CustomOptionModel customOption : custom.getCustomOptions()) {
                totalPrice += customOption.getPrice() * customOption.getQuantity();
            }
        }
        totalPrice *= quantity;
        return totalPrice;
    }

    public double getTotalPrice(int quantity) {
        // Same sum as getTotalPrice(), but multiplied by the caller's quantity instead of the
        // field.
        double totalPrice = price;
        for (CustomModel custom : customs) {
            for (CustomOptionModel customOption : custom.getCustomOptions()) {
                totalPrice += customOption.getPrice() * customOption.getQuantity();
            }
        }
        totalPrice *= quantity;
        return totalPrice;
    }

    public String getUnit() {
        if (unit == null) {
            return "";
        }
        return unit;
    }

    public int getUnitQuantity() {
        return unitQuantity;
    }

    public WalletModel getWallet() {
        return wallet;
    }

    public Double getWeight() {
        if (weight != null) {
            return weight;
        }
        return 0.0;
    }

    public Double getWidth() {
        if (width != null) {
            return width;
        }
        return 0.0;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAddedStockOnce() {
        return isAddedStockOnce;
    }

    public boolean isExpandListPromotion() {
        return isExpandListPromotion;
    }

    public boolean isExtraGroupDish() {
        return isExtraGroupDish;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOutOfStock() {
        // True only when stock tracking is on, a wallet is present and its count is zero or below.
        // With tracking off, a count of 0 still reads as in stock.
        return isStockEnable && wallet != null && wallet.getStockCount() <= 0;
    }

    public boolean isShownSupplyItemsForUser() {
        return isShownSupplyItemsForUser;
    }

    public boolean isStockEnable() {
        return isStockEnable;
    }

    public Boolean isUpcoming() {
        // Upcoming means flagged as new but never stocked; after setAddedStockOnce(true) this
        // returns false even while isNew stays true.
        return isNew && !isAddedStockOnce;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAddedStockOnce(boolean addedStockOnce) {
        isAddedStockOnce = addedStockOnce;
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

    public void setExpandListPromotion(boolean expandListPromotion) {
        isExpandListPromotion = expandListPromotion;
    }

    public void setExtraGroupDish(boolean extraGroupDish) {
        isExtraGroupDish = extraGroupDish;
    }

    public void setGroupDish(GroupDishModel groupDish) {
        this.groupDish = groupDish;
    }

    public void setHashDishIds(String hashDishIds) {
        this.hashDishIds = hashDishIds;
    }

    public void setHashDishIdsPreviousGroup(String hashDishIdsPreviousGroup) {
        this.hashDishIdsPreviousGroup = hashDishIdsPreviousGroup;
    }

    public void setHeight(Double height) {
        this.height = height;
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

    public void setLength(Double length) {
        this.length = length;
    }

    public void setMarketPackaging(String marketPackaging) {
        this.marketPackaging = marketPackaging;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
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

    public void setPromotionCampaigns(List<PromotionCampaigns> promotionCampaigns) {
        this.promotionCampaigns = promotionCampaigns;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters here.
     */
    public DishModel setRatingImages(List<MerchantSupplyRatingImageModel> ratingImages) {
        this.ratingImages = ratingImages;
        return this;
    }

    public void setShownSupplyItemsForUser(boolean shownSupplyItemsForUser) {
        isShownSupplyItemsForUser = shownSupplyItemsForUser;
    }

    public void setStockEnable(boolean stockEnable) {
        isStockEnable = stockEnable;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitQuantity(int unitQuantity) {
        this.unitQuantity = unitQuantity;
    }

    public void setWallet(WalletModel wallet) {
        this.wallet = wallet;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Key is the name, then the id, then each group's key. Example: name Rice and id 7 with no
        // customs give Rice7, and a null name gives null7.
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
        // The copy keeps identity, price, fee, eatery, image, purchase time, stock flag and
        // extra-group flag. Quantity resets to 1 and customs start as a new empty list for a fresh
        // selection. The wallet and promotion list are the same objects as the original's. The
        // copy's sorted flag is false, so it sorts the shared list again on first read.
        DishModel product = new DishModel();
        product.setDescription(description);
        product.setId(id);
        product.setName(name);
        product.setAdditionalFee(additionalFee);
        product.setEateryId(eateryId);
        product.setPrice(price);
        product.setImage(image);
        product.setQuantity(1);
        product.setExtraGroupDish(isExtraGroupDish);
        product.setCustoms(new ArrayList<>());
        product.setLastPurchasedAt(lastPurchasedAt);
        product.setWallet(wallet);
        product.setStockEnable(isStockEnable);
        product.setPromotionCampaigns(promotionCampaigns);
        return product;
    }

    // Bubble sort by required dish quantity, ascending
    private void sortListPromotion() {
        // Each outer pass moves the largest remaining requirement to the end, which is why the
        // inner bound shrinks by i.
        for (int i = 0; i < this.promotionCampaigns.size(); i++) {
            for (int j = 0; j < this.promotionCampaigns.size() - i - 1; j++) {
                // Strict less-than never swaps equal requirements, so tiers with the same
                // threshold keep their relative order.
                if (this.promotionCampaigns.get(j + 1).getRequireDishQuantity() < this.promotionCampaigns.get(j).getRequireDishQuantity()) {
                    swapPromotion(j);
                }
            }
        }
    }

    /**
     * Exchanges the entries at position and position + 1 in place, which needs a list that
     * supports set.
     */
    private void swapPromotion(int position) {
        PromotionCampaigns temp = this.promotionCampaigns.get(position + 1);
        promotionCampaigns.set(position + 1, this.promotionCampaigns.get(position));
        promotionCampaigns.set(position, temp);
    }
}
