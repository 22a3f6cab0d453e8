/*
 * Holds one rating photo tied to a supply purchase: the image, the dish, eatery and supply names,
 * the last purchase time and an id. DishModel keeps a list of these. Every setter returns the same
 * instance, so a value can be filled in one chained expression, for example new
 * MerchantSupplyRatingImageModel().setId(3).setDishName(name).setImage(image).
 */
package lozi.loship_merchant.models.losupply;

import lozi.loship_merchant.models.BaseModel;

public class MerchantSupplyRatingImageModel extends BaseModel {
    private String dishName;
    private String eateryName;
    private int id;
    private String image;
    private String supplyLastPurchasedAt;
    private String supplyName;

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

    /**
     * Returning this instead of void is what makes chaining possible; DishModel.setRatingImages
     * does the same.
     */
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
