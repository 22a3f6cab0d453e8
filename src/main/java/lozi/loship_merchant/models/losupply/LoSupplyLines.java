package lozi.loship_merchant.models.losupply;

import lozi.loship_merchant.models.BaseModel;

/**
 * A LoSupply product line named in a news item.
 */
public class LoSupplyLines extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }
}
