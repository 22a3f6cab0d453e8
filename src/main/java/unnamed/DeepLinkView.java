/*
 * Lists the destinations a launch link can resolve to, one method each, with the ids and codes
 * taken from the link as arguments; the implementer starts the matching screen.
 */
package unnamed;

/**
 * The routes DeepLinkPresenter calls; SplashActivity starts the screen behind each one.
 */
public interface DeepLinkView {
    void openLogin();

    void openMerchantHome();

    void openMain();

    void showNoEatery();

    void openChooseMerchant();

    void openSupply();

    void openSupplyAfterSwitch();

    void openSupplyPage(int groupDishId);

    void openSupplyItem(int dishId);

    void openSupplyItemOfEatery(int dishId, int eateryId);

    /**
     * A supply order needs the buyer's id, the eatery's id and a code together.
     */
    void openSupplyOrderDetail(int supplyBuyerId, int eateryId, String code);

    void openOrderDetail(int orderId, String code);

    void openOrderReport();

    void openReturnOrderRequest(int returnOrderId);

    void openReturnOrderSuccess(String returnOrderCode);

    /**
     * The two flags are passed along with the eatery id as received.
     */
    void openMenu(int eateryId, boolean isSwitchMerchant, boolean requireOpenMenu);

    void openMerchantInfo(int eateryId, boolean isSwitch);

    void openReviews(int eateryId);

    void openNotifications();

    void openReferral();

    void openAppStore();

    void openBannerEvent(int eventId);

    void openPromotions();

    void openPromotionCode(String code);

    void openPromotionDetails(int eateryId, int promotionId);

    void openAdvertisement(int eateryId);

    void openAdSection(int sectionId);

    void openAdPurchaseSuccess(int eateryId, int adsId);

    void openFreeShipPurchaseSuccess(int eateryId, int freeShipId);

    /**
     * Carries both a web url and a deep link for the eatery; the implementer chooses between them.
     */
    void openUserAppEatery(int eateryId, String url, String deepLink);
}
