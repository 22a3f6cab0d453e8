/*
 * Callbacks for an eatery income screen: finish it, show cities with an index, an error message,
 * incomes or a count.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.eatery.EateryIncome;

public interface EateryIncomeView2 extends BaseView {
    void finish();

    void showCities(List<City> cities, int index);

    void showError(String message);

    void showIncomes(List<EateryIncome> incomes);

    void showCount(int count);
}
