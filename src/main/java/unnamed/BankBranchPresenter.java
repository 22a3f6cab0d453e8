package unnamed;

import lozi.loship_merchant.models.account_bank.BankBranchCityModel;

/**
 * What the bank's city picker (BankBranchSelectFragment) asks of its presenter.
 */
public interface BankBranchPresenter extends BaseView2 {
    void loadBranchCities(int bankId);

    void selectBranch(BankBranchCityModel branch);
}
