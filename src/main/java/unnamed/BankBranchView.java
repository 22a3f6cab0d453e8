/*
 * Screen contract for choosing a bank branch city: it shows the city list, reports a change with
 * old and new positions, and shows messages.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.account_bank.BankBranchCityModel;

public interface BankBranchView extends BaseView {
    void showBankBranchCities(List<BankBranchCityModel> bankBranchCities);
    void onBranchChanged(BankBranchCityModel oldBank, int oldBankPosition, BankBranchCityModel selectedBank, int selectedPosition);
    void showMessage(String message);
}
