/*
 * Holds one news item about supply: the eatery it concerns, a free-form type string and a
 * LoSupplyLines entry in the dish field. Each field has a plain getter and setter with no checks.
 */
package lozi.loship_merchant.models.news;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.losupply.LoSupplyLines;

public class NewsSupplyModel extends BaseModel {
    private EateryModel eatery;
    /**
     * A raw String, so no fixed set of values is enforced here; any value, null included, passes
     * through.
     */
    private String type;
    private LoSupplyLines dish;

    public LoSupplyLines getDish() {
        return dish;
    }

    public EateryModel getEatery() {
        return eatery;
    }

    public String getType() {
        return type;
    }

    public void setDish(LoSupplyLines dish) {
        this.dish = dish;
    }

    public void setEatery(EateryModel eatery) {
        this.eatery = eatery;
    }

    public void setType(String type) {
        this.type = type;
    }
}
