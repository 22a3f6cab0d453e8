package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.BaseModel;

/**
 * An eatery's address: the full text shown and the street part that can be edited.
 */
public class AddressModel extends BaseModel {
    private String full;
    private String street;

    public String getFull() {
        return full;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
