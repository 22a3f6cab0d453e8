/*
 * Declares every call the orders screen's view must answer, so the presenter can drive it without
 * knowing the fragment: the order list and its refresh state, check-in and ready-for-pickup
 * feedback, export and photo openers, and show/hide pairs for the promotion, ads, register, rank
 * and shipping panels. As an interface it holds no state and fixes no order of calls, and nothing
 * here ties a show to its hide.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.eatery.EateryIncome;
import lozi.loship_merchant.models.eatery.MerchantLoShipInfoModel;

/**
 * What the orders tab (OrdersFragment) shows for MerchantHomePresenter, and what its order code
 * rows (CompactOrderItem) hand back to it.
 */
public interface OrderViewContract extends MvpView {
    int getSelectedTab();

    /**
     * Takes the whole list and the orders already selected within it, both in one call.
     */
    void showCompactOrders(List<OrderModel> orders, List<OrderModel> selectedOrders);

    void refreshCompactList();

    void showOrderDetail(OrderModel order, boolean isAutoScan);

    /** A code row was tapped. */
    void onOrderSelected(OrderModel order, int position);

    void onOrderTap(OrderModel order);

    void showEmptyState();

    void showNoOrders();

    void showOrdersList();

    void onRefreshOrders();

    void showRefreshing();

    void hideRefreshing();

    void dismissLoading();

    void setSwitchLoading(boolean loading);

    void showCheckInButton();

    void showReadyReceiveOff();

    void showOrderReadyToPick(String code);

    void showReadyPickupError();

    void showLinePhoto(LineModel line);

    void openExportTool(OrderModel order);

    void openExportToolForLine(LineModel line, OrderModel order);

    void openMapExport(LineModel line);

    void showExportCancelError();

    void showDialogList();

    void hideDialogList();

    void showRegisterMessage(String message);

    void hideRegisterAndRank();

    /** Opens the registration of a shipping service. */
    void onRetry();

    void showBuyFreeship();

    void hideBuyFreeship();

    void showBuyAdsPromotion();

    void hideAdsPromotion();

    void showTrickView();

    void hideTrickView();

    void openMerchantAds(int tabIndex);

    void openMerchantAdsTab(int tabIndex);

    void openEateryDetail(int eateryId);

    void showTopEateryAds(EateryModel eatery);

    void hideTopAdsEatery();

    void showTopEateryAdsList(List<AdapterItem> items);

    void showTopEateryAdsEmpty();

    void showLoshipInfo(MerchantLoShipInfoModel model);

    void hideLoshipOrder();

    /**
     * The rank date comes as three separate ints, and the contract sets no range or base for them.
     */
    void setRankDate(int day, int month, int year);

    void showRankIncomes(List<EateryIncome> incomes);

    void showContractRankIncomes(List<EateryIncome> incomes);
}
