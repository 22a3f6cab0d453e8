/*
 * Holds a bank branch's numeric id and display name, exposed only through getters, with no
 * setters.
 */
package lozi.loship_merchant.models.account_bank;

import lozi.loship_merchant.models.BaseModel;

/**
 * A branch of a bank.
 */
public class BankBranchModel extends BaseModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
