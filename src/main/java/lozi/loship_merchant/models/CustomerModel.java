package lozi.loship_merchant.models;

/**
 * The customer who wrote a review or placed an order.
 */
public class CustomerModel extends BaseModel {
    private String username;

    public String getUsername() {
        return username;
    }
}
