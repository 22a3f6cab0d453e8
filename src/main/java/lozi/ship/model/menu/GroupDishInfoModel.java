/*
 * A lightweight description of a dish group: its id, owning eatery, name, active flag and two
 * display flags. DishModel holds one through getGroupDish.
 */
package lozi.ship.model.menu;

import lozi.loship_merchant.models.BaseModel;

public class GroupDishInfoModel extends BaseModel {
    private int id;
    private int eateryId;
    private boolean isActive;
    private String name;
    /**
     * Boxed, so getExtraGroupDish can return null when no value was given.
     */
    private Boolean isExtraGroupDish;
    private boolean isShownSupplyItemsForUser;

    /**
     * Leaves every field at its default: zero ids, false flags, null name and null extra flag.
     */
    public GroupDishInfoModel() {
    }

    /**
     * isShownSupplyItemsForUser is not a parameter and stays false until its setter is called.
     */
    public GroupDishInfoModel(int id, int eateryId, boolean isActive, String name, Boolean isExtraGroupDish) {
        this.id = id;
        this.eateryId = eateryId;
        this.isActive = isActive;
        this.name = name;
        this.isExtraGroupDish = isExtraGroupDish;
    }

    public int getEateryId() {
        return eateryId;
    }

    public Boolean getExtraGroupDish() {
        return isExtraGroupDish;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isShownSupplyItemsForUser() {
        return isShownSupplyItemsForUser;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setExtraGroupDish(Boolean extraGroupDish) {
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
}
