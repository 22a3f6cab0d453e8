/*
 * A rating image tied to a supply purchase, carrying the image and the supply, dish and eatery
 * names. DishModel keeps a list of these. Each setter returns this, so a record can be built in
 * one chain such as new MerchantSupplyRatingImageModel().setId(1).setImage(url).
 */
package lozi.ship.model.menu;

import lozi.loship_merchant.models.BaseModel;

public class MerchantSupplyRatingImageModel extends BaseModel {
    private int id;
    private String supplyName;
    private String dishName;
    private String eateryName;
    private String image;
    /**
     * Kept as a raw string; no parsing happens in this class.
     */
    private String supplyLastPurchasedAt;

    public String getDishName() {
        return dishName;
    }

    public String getEateryName() {
        return eateryName;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSupplyLastPurchasedAt() {
        return supplyLastPurchasedAt;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public MerchantSupplyRatingImageModel setDishName(String dishName) {
        this.dishName = dishName;
        return this;
    }

    public MerchantSupplyRatingImageModel setEateryName(String eateryName) {
        this.eateryName = eateryName;
        return this;
    }

    public MerchantSupplyRatingImageModel setId(int id) {
        this.id = id;
        return this;
    }

    public MerchantSupplyRatingImageModel setImage(String image) {
        this.image = image;
        return this;
    }

    public MerchantSupplyRatingImageModel setSupplyLastPurchasedAt(String supplyLastPurchasedAt) {
        this.supplyLastPurchasedAt = supplyLastPurchasedAt;
        return this;
    }

    public MerchantSupplyRatingImageModel setSupplyName(String supplyName) {
        this.supplyName = supplyName;
        return this;
    }
}
