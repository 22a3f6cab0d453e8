/*
 * Holds a merchant's contract and stats as one mutable BaseModel, with plain getters and setters
 * and no checks; each field stays null until it is set.
 */
package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.BaseModel;

public class ReportsModel extends BaseModel {
    private ContractModel contract;
    private MerchantStats merchantStats;

    public ContractModel getContract() {
        return contract;
    }

    public MerchantStats getMerchantStats() {
        return merchantStats;
    }

    public void setContract(ContractModel contract) {
        this.contract = contract;
    }

    public void setMerchantStats(MerchantStats merchantStats) {
        this.merchantStats = merchantStats;
    }
}
