/*
 * The contract the eatery income screen implements. Through it a caller toggles the loading,
 * refreshing, retry, empty and error states, pushes the income list, progress counts and soju
 * info, and reads the city chosen in the view.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.EateryIncome;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

public interface EateryIncomeView extends MvpView {
    void dismissDialog();

    int getSelectedCityId();

    void hideLoading();

    void hideRefreshing();

    void hideRetry();

    void onLoadMore();

    void showContent();

    void showEateryIncomes(List<EateryIncome> incomes);

    void showEmpty();

    void showError();

    void showLoading();

    void showMessage(String message);

    void showNoData();

    void showProgress(int current, int target, int total);

    void showRefreshing();

    void showRetry();

    void showSojuInfo(EaterySojuModel eaterySojuModel);
}
