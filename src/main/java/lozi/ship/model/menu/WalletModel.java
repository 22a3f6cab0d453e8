package lozi.ship.model.menu;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.profile.ProfileModel;

/**
 * Stock bookkeeping for one dish: the stock and sold counts, plus who created and last updated the
 * record and when. It exposes getters only.
 */
public class WalletModel extends BaseModel {
    private int id;
    private int dishId;
    /**
     * DishModel.isOutOfStock treats a value of 0 or below as out of stock when tracking is on.
     */
    private int stockCount;
    private int soldCount;
    private String lastStockAddedAt;
    private ProfileModel createdBy;
    private String createdAt;
    private ProfileModel updatedBy;
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public ProfileModel getCreatedBy() {
        return createdBy;
    }

    public int getDishId() {
        return dishId;
    }

    public int getId() {
        return id;
    }

    public String getLastStockAddedAt() {
        return lastStockAddedAt;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public int getStockCount() {
        return stockCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public ProfileModel getUpdatedBy() {
        return updatedBy;
    }
}
