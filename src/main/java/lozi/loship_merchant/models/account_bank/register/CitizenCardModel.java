/*
 * Carries an identity card's number, issuing city id and full address. The fields are public and
 * are also reachable through getters and setters.
 */
package lozi.loship_merchant.models.account_bank.register;

import lozi.loship_merchant.models.BaseModel;

public class CitizenCardModel extends BaseModel {
    public String fullAddress;
    /**
     * Defaults to 0 until a value is set.
     */
    public int issueCityId;
    public String number;

    public String getFullAddress() {
        return this.fullAddress;
    }

    public int getIssueCityId() {
        return this.issueCityId;
    }

    public String getNumber() {
        return this.number;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setIssueCityId(int issueCityId) {
        this.issueCityId = issueCityId;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
