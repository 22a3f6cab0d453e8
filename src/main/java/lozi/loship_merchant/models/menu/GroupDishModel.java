/*
 * Describes one menu group of dishes: identity, name, flags and its dish list. findDishID looks up
 * a member dish by its id in that list. The list may be null, as its annotation shows, so lookups
 * and callers have to allow for it.
 */
package lozi.loship_merchant.models.menu;

import java.util.List;

import javax.annotation.Nullable;

import lozi.loship_merchant.models.BaseModel;

public class GroupDishModel extends BaseModel {

    private int id;
    private int eateryId;
    private String hashGroupDishIds;
    private String hashDishIds;
    private String name;
    /**
     * Each entry is matched on its own id by findDishID, not on its groupDishId.
     */
    private List<DishModel> dishes;
    private boolean active;
    private boolean isAvailableForSale;
    private boolean isExtraGroupDish;
    private boolean isShownSupplyItemsForUser;
    private boolean isAddDishLockedByHavingFixedPriceCampaign;
    private boolean isPinned;
    private boolean isHaveNewProduct;

    /**
     * Linear scan that returns the first dish whose id equals dishId. With duplicate ids the later
     * ones are never found. It returns null both when the list is null and when nothing matches,
     * so callers cannot tell the two cases apart.
     */
    public DishModel findDishID(int dishId) {
        if (dishes == null) return null;
        for (DishModel dishModel : dishes) {
            if (dishModel.getId() == dishId) return dishModel;
        }
        return null;
    }

    public int getId() {
        return id;
    }
    public boolean isShownSupplyItemsForUser(){
        return isShownSupplyItemsForUser;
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

    public String getHashGroupDishIds() {
        return hashGroupDishIds;
    }

    public void setHashGroupDishIds(String hashGroupDishIds) {
        this.hashGroupDishIds = hashGroupDishIds;
    }

    public String getHashDishIds() {
        return hashDishIds;
    }

    public void setHashDishIds(String hashDishIds) {
        this.hashDishIds = hashDishIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * May return null when no list was set, so callers must check before iterating.
     */
    @Nullable
    public List<DishModel> getDishes() {
        return dishes;
    }

    public void setDishes(List<DishModel> dishes) {
        this.dishes = dishes;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isAvailableForSale() {
        return isAvailableForSale;
    }

    public void setAvailableForSale(boolean availableForSale) {
        isAvailableForSale = availableForSale;
    }

    public boolean isExtraGroupDish() {
        return isExtraGroupDish;
    }

    public void setExtraGroupDish(boolean extraGroupDish) {
        isExtraGroupDish = extraGroupDish;
    }

    public void setShownSupplyItemsForUser(boolean shownSupplyItemsForUser) {
        isShownSupplyItemsForUser = shownSupplyItemsForUser;
    }

    public boolean isAddDishLockedByHavingFixedPriceCampaign() {
        return isAddDishLockedByHavingFixedPriceCampaign;
    }

    public void setAddDishLockedByHavingFixedPriceCampaign(boolean addDishLockedByHavingFixedPriceCampaign) {
        isAddDishLockedByHavingFixedPriceCampaign = addDishLockedByHavingFixedPriceCampaign;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public boolean isHaveNewProduct() {
        return isHaveNewProduct;
    }

    public void setHaveNewProduct(boolean haveNewProduct) {
        isHaveNewProduct = haveNewProduct;
    }
}
