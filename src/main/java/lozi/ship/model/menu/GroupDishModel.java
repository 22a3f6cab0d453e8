/*
 * A dish group with the dishes that belong to it, plus flags for activity, extra groups,
 * supply-item display and a lock on adding dishes. findDishID looks up a member dish by id.
 */
package lozi.ship.model.menu;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;

public class GroupDishModel extends BaseModel {
    private int id;
    private String name;
    private List<DishModel> dishes;
    private int eateryId;
    private boolean active;
    private boolean isExtraGroupDish;
    private boolean isShownSupplyItemsForUser;
    /**
     * Primitive, so it reads false unless set.
     */
    private boolean isAddDishLockedByHavingFixedPriceCampaign;

    public List<DishModel> getDishes() {
        return dishes;
    }

    public int getEateryId() {
        return eateryId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isAddDishLockedByHavingFixedPriceCampaign() {
        return isAddDishLockedByHavingFixedPriceCampaign;
    }

    public boolean isExtraGroupDish() {
        return isExtraGroupDish;
    }

    public boolean isShownSupplyItemsForUser() {
        return isShownSupplyItemsForUser;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAddDishLockedByHavingFixedPriceCampaign(boolean addDishLockedByHavingFixedPriceCampaign) {
        isAddDishLockedByHavingFixedPriceCampaign = addDishLockedByHavingFixedPriceCampaign;
    }

    public void setDishes(List<DishModel> dishes) {
        this.dishes = dishes;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setExtraGroupDish(boolean extraGroupDish) {
        isExtraGroupDish = extraGroupDish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShownSupplyItemsForUser(boolean shownSupplyItemsForUser) {
        isShownSupplyItemsForUser = shownSupplyItemsForUser;
    }

    /**
     * Scans the list in order and returns the first dish whose id matches, so with duplicate ids
     * the earlier entry wins. Returns null when the list is null or has no match; callers must
     * handle that.
     */
    public DishModel findDishID(int dishId) {
        if (this.dishes == null) {
            return null;
        }
        for (DishModel dishModel : dishes) {
            if (dishModel.getId() == dishId) {
                return dishModel;
            }
        }
        return null;
    }

}
