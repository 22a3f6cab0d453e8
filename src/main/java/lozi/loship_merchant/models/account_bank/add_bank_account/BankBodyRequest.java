package lozi.loship_merchant.models.account_bank.add_bank_account;

import com.google.gson.annotations.SerializedName;

/**
 * The body that creates or updates the eatery's billing bank account: the bank, its city and
 * branch, and the account's number and holder name.
 */
public class BankBodyRequest {
    @SerializedName("bankId")
    public Integer bankId;
    @SerializedName("cityId")
    public Integer cityId;
    @SerializedName("branchId")
    public Integer branchId;
    @SerializedName("number")
    public String number;
    @SerializedName("name")
    public String name;

    public BankBodyRequest(Integer bankId, Integer cityId, Integer branchId, String number, String name) {
        this.bankId = bankId;
        this.cityId = cityId;
        this.branchId = branchId;
        this.number = number;
        this.name = name;
    }
}
