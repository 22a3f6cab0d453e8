/*
 * Stock record for one dish: stock and sold counts, the time stock was last added, creation and
 * update times, and the profiles that created and last updated it. Only getters are defined here,
 * so none of these methods changes the values.
 */
package lozi.loship_merchant.models.losupply;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.profile.ProfileModel;

public class WalletModel extends BaseModel {
    private String createdAt;
    private ProfileModel createdBy;
    private int dishId;
    private int id;
    private String lastStockAddedAt;
    private int soldCount;
    /**
     * When stock tracking is on, DishModel.isOutOfStock treats a value of zero or less as out of
     * stock.
     */
    private int stockCount;
    private String updatedAt;
    private ProfileModel updatedBy;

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
