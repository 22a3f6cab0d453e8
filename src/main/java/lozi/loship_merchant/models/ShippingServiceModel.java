package lozi.loship_merchant.models;

/**
 * A shipping service an eatery is served by.
 */
public class ShippingServiceModel extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }
}
