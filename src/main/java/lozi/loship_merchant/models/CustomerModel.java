package lozi.loship_merchant.models;

/**
 * The customer who wrote a review or placed an order.
 */
public class CustomerModel extends BaseModel {
    private int id;
    private String username;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
