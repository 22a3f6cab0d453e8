package lozi.loship_merchant.models;

/**
 * The support account of an eatery: the phone the merchant is shown to call.
 */
public class AccountModel extends BaseModel {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
