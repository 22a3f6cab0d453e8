/*
 * Callback that passes on the bank branch city a user selects.
 */
package unnamed;

import lozi.loship_merchant.models.account_bank.BankBranchCityModel;

public interface BankBranchCityListener {
    void onBranchCitySelected(BankBranchCityModel branchCity);
}
