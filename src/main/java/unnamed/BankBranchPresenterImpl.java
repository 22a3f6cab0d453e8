/*
 * Loads the cities where a bank has branches and keeps one of them checked. loadBranchCities shows
 * loading, copies the result into cities and shows it. selectBranch then walks that list, rechecks
 * each city by id, and reports the old and new positions to the view so only those two rows
 * redraw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.account_bank.BankBranchCityModel;

/**
 * Loads the cities where a bank has branches, and keeps one of them checked: selecting a city
 * unchecks the one checked before, and both rows are redrawn.
 */
public final class BankBranchPresenterImpl extends BasePresenter3<BankBranchView> implements BankBranchPresenter {
    public final EateryUseCase api = EateryUseCase.Companion.getInstance();
    public List<BankBranchCityModel> cities = new ArrayList<>();

    public BankBranchPresenterImpl(BankBranchView view) {
        super(view);
    }

    @Override
    public void loadBranchCities(int bankId) {
        view.showLoading();
        subscribe(api.getBankCities(bankId), list -> {
            view.hideLoading();
            // The result is copied into a new list that the presenter then keeps as its own.
            cities = new ArrayList<>(list);
            view.showBankBranchCities(cities);
        }, e -> {
            view.hideLoading();
            view.showMessage(e.getMessage());
        });
    }

    @Override
    public void selectBranch(BankBranchCityModel branch) {
        // Both default to 0: if no city was checked, row 0 is reported as the old row, and if no
        // id matches, row 0 is reported as the new row.
        int oldIndex = 0;
        int newIndex = 0;
        for (int i = 0; i < cities.size(); i++) {
            BankBranchCityModel city = cities.get(i);
            if (city.isSelected()) {
                oldIndex = i;
            }
            // Matching is by id, not by object, so a model from another load still finds its city.
            city.setSelected(city.getId() == branch.getId());
            if (city.getId() == branch.getId()) {
                newIndex = i;
            }
        }
        view.onBranchChanged(cities.get(oldIndex), oldIndex, cities.get(newIndex), newIndex);
    }
}
