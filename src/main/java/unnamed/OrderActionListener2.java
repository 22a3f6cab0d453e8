/*
 * Declares the callbacks an order screen implements. getCurrentTab is the only member that returns
 * a value to its caller; every other member returns nothing and either takes data to display or
 * takes no argument. Implementers must supply all of them.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.eatery.EateryIncome;
import lozi.loship_merchant.models.eatery.MerchantLoShipInfoModel;

public interface OrderActionListener2 extends BaseView {
    int getCurrentTab();

    void hideLoading();

    void hideRefresh();

    void onBackPressed();

    void onCancelOrder();

    void onCloseOrders();

    void onCompleteOrder();

    void onDataChanged();

    /**
     * Takes the date as three separate ints, so the caller and the implementer must agree on how
     * months are numbered.
     */
    void onDateSelected(int year, int month, int day);

    void onFilterClick();

    void onNext();

    void onOpenEateryList();

    void onPrevious();

    void onRefreshLine();

    void onRefreshOrders();

    void onReload();

    void onRetry();

    void onSearch();

    void onSettingsClick();

    void onShowDetail();

    void selectTab(int tab);

    void setSwipeEnabled(boolean enabled);

    void showBadgeCount(int count);

    void showContent();

    void showEatery(EateryModel eateryModel);

    void showEmpty();

    void showIncomeList(List<EateryIncome> incomes);

    void showIncomes(List<EateryIncome> incomes);

    void showItems(List<AdapterItem> items);

    void showLine(LineModel lineModel);

    void showLineOrder(LineModel lineModel, OrderModel orderModel);

    void showLineStatus(LineModel lineModel);

    void showLoShipInfo(MerchantLoShipInfoModel merchantLoShipInfoModel);

    void showLoading();

    void showMessage(String message);

    /**
     * Takes two separate order lists in one call, so both can be shown together.
     */
    void showOrders(List<OrderModel> orders, List<OrderModel> otherOrders);

    void showTitle(String title);

    void updateOrder(OrderModel orderModel, boolean updated);
}
