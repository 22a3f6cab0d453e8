/*
 * Mutable, serializable holder that pairs a string id with a DishModel, filled and read through
 * plain getters and setters.
 */
package lozi.loship_merchant.models;

import lozi.loship_merchant.models.losupply.DishModel;

public class BlockModel extends BaseModel {
    private String id;

    private DishModel dish;

    public DishModel getDish() {
        return dish;
    }

    public String getId() {
        return id;
    }

    public void setDish(DishModel dish) {
        this.dish = dish;
    }

    public void setId(String id) {
        this.id = id;
    }
}
