/*
 * Entry screen that hands its launching intent to a DeepLinkPresenter and then follows whichever
 * route the presenter picks through the DeepLinkView callbacks. Most routes start HomeActivity or
 * a detail screen with string or boolean extras naming the tab or item to open. They then finish
 * the splash so back does not return to it. Routes that leave the splash open include
 * openChooseMerchant, which waits for the merchant switcher result on request code 273, and
 * openUserAppEatery, openAppStore and openMerchantHome.
 */
package lozi.loship_merchant.screens.splash.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.notification.NotificationActivity;
import lozi.loship_merchant.screens.empty_eatery.activity.EmptyEateryActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.landing.LandingActivity;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.merchant_detail.MerchantDetailActivity;
import lozi.loship_merchant.screens.merchant_free_ship.activity.MerchantFreeShipActivity;
import lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.loship_merchant.screens.referral.ReferralHomeActivity;

import unnamed.LoshipPreferences;
import unnamed.DeepLinkContract;
import unnamed.DeepLinkPresenter;
import unnamed.DeepLinkView;
import unnamed.DeviceUtils;
import unnamed.LoshipLauncher;

public class SplashActivity extends BaseActivityMVP<DeepLinkContract> implements DeepLinkView {

    @Override
    public DeepLinkContract createPresenter() {
        return new DeepLinkPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed merchant choice from openChooseMerchant moves on to home; otherwise the
        // splash stays.
        if (requestCode == 273 && resultCode == RESULT_OK) {
            openMain();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Content view and presenter start both run in onStart, so they repeat each time the
        // activity returns to the foreground, for example after the merchant switcher closes
        // without a choice.
        setContentView(R.layout.activity_splash);
        presenter.onStart();
    }

    @Override
    public void openAdSection(int id) {
        // Hands the id to LoshipLauncher and closes the splash.
        LoshipLauncher.openReturnById(this, id);
        finish();
    }

    @Override
    public void openUserAppEatery(int id, String url, String deepLink) {
        try {
            // If the target app is installed, the order of preference is url, then deepLink, then
            // a non-zero id. With an empty url and a non-empty deepLink, the deep link is used. If
            // all three are absent, nothing opens. If the app is missing, the store page opens
            // instead.
            if (DeviceUtils.isAppInstalled(this)) {
                if (url != null && !url.isEmpty()) {
                    LoshipLauncher.openUrl(this, url);
                } else if (deepLink != null && !deepLink.isEmpty()) {
                    LoshipLauncher.openDeepLink(this, deepLink);
                } else if (id != 0) {
                    LoshipLauncher.openById(this, id);
                }
            } else {
                LoshipLauncher.openStore(this);
            }
        } catch (Exception e) {
            // Failures of the launcher calls are only logged, and the splash stays up either way.
            e.printStackTrace();
        }
    }

    @Override
    public void openMerchantHome() {
        // The launching intent is passed back to the presenter, which picks one of the routes
        // below.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void openMain() {
        Intent intent = new Intent(this, HomeActivity.class);
        // The extra's value repeats its key; receivers look for the key to tell a launch from this
        // splash apart from a normal start.
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        startActivity(intent);
        finish();
    }

    @Override
    public void openNotifications() {

        // An already-running NotificationActivity is finished first, so the one started below
        // takes its place.
        if (NotificationActivity.getInstance() != null) {
            NotificationActivity.getInstance().finish();
        }
        finish();

        Intent intent = new Intent(this, NotificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void openPromotions() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        intent.putExtra("promotion", "promotion");
        startActivity(intent);
        finish();
    }

    @Override
    public void openSupply() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("MOVE_TAB_LO_SUPPLY", "MOVE_TAB_LO_SUPPLY");
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        startActivity(intent);
        finish();
    }

    @Override
    public void openSupplyAfterSwitch() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("MOVE_TAB_LO_SUPPLY", "MOVE_TAB_LO_SUPPLY");
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        // Same as openSupply, but it also tells HomeActivity that the merchant was switched on the
        // way here.
        intent.putExtra("IS_SWITCH_MERCHANT", true);
        startActivity(intent);
        finish();
    }

    /**
     * This route, like openSupplyItem, openOrderReport, openBannerEvent and openAdvertisement, does not set
     * OPEN_ACTIVITY_FROM_NOTI.
     */
    @Override
    public void openSupplyPage(int groupDishId) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("MOVE_TAB_LO_SUPPLY", "MOVE_TAB_LO_SUPPLY");
        intent.putExtra("GROUP_DISH_ID", groupDishId);
        startActivity(intent);
        finish();
    }

    @Override
    public void openSupplyItem(int dishId) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("MOVE_TAB_LO_SUPPLY", "MOVE_TAB_LO_SUPPLY");
        intent.putExtra("DISH_ID", dishId);
        startActivity(intent);
        finish();
    }

    @Override
    public void openSupplyItemOfEatery(int dishId, int eateryId) {
        // Marks a switch when the dish belongs to a different eatery than the stored one; for
        // example, eateryId 12 against a stored 7 gives true, and 7 against 7 gives false.
        boolean isSwitch = (eateryId != LoshipPreferences.requireInstance().getEateryId());
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("open_same_eatery_supply_item", true);
        intent.putExtra("EATERY_ID", eateryId);
        intent.putExtra("DISH_ID", dishId);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        intent.putExtra("IS_SWITCH_MERCHANT", isSwitch);
        startActivity(intent);
        finish();
    }

    @Override
    public void openReturnOrderRequest(int code) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        intent.putExtra("REQUEST_RETURN_ORDER_ID", code);
        intent.putExtra("REQUEST_RETURN_ORDER_DETAIL", "REQUEST_RETURN_ORDER_DETAIL");
        startActivity(intent);
        finish();
    }

    @Override
    public void openOrderDetail(int orderId, String code) {
        Intent intent = new Intent(this, OrderActivity.class);
        // The order code is optional, and a null code adds no extra. The numeric id travels under
        // ID_ORDER_DESTROY with Simple view mode.
        if (code != null)
            intent.putExtra("code_order", code);
        intent.putExtra("ID_ORDER_DESTROY", orderId);
        intent.putExtra("ORDER_DETAIL_ACTIVITY_MODE", OrderActivity.ViewMode.Simple);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        startActivity(intent);
        finish();
    }

    @Override
    public void openOrderReport() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("MOVE_TAB_REPORT", "MOVE_TAB_REPORT");
        startActivity(intent);
        finish();
    }

    @Override
    public void openReturnOrderSuccess(String orderCode) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        intent.putExtra("code_order", orderCode);
        intent.putExtra("REQUEST_RETURN_ORDER_SUCCESS", "REQUEST_RETURN_ORDER_SUCCESS");
        startActivity(intent);
        finish();
    }

    @Override
    public void openMenu(int eateryId, boolean isSwitchMerchant, boolean requireOpenMenu) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("EATERY_ID", eateryId);
        intent.putExtra("IS_SWITCH_MERCHANT", isSwitchMerchant);
        intent.putExtra("REQUIRE_OPEN_MENU", requireOpenMenu);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        startActivity(intent);
        finish();
    }

    @Override
    public void openMerchantInfo(int eateryId, boolean isSwitch) {

        // Same extras as openMenu without REQUIRE_OPEN_MENU, so HomeActivity opens on the merchant
        // rather than its menu.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("EATERY_ID", eateryId);
        intent.putExtra("IS_SWITCH_MERCHANT", isSwitch);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        startActivity(intent);
        finish();


    }

    @Override
    public void openChooseMerchant() {
        // Does not finish, unlike most routes: onActivityResult continues to openMain only when
        // the switcher returns RESULT_OK.
        startActivityForResult(MerchantSwitcherActivity.createIntent(SplashActivity.this, false), 273);
    }

    @Override
    public void openLogin() {
        // Login is opened with the slide animation and the splash is closed.
        startActivity(LandingActivity.Companion.newIntent(this));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    @Override
    public void openFreeShipPurchaseSuccess(int eateryId, int freeShipId) {
        startActivity(MerchantFreeShipActivity.createIntent(this, eateryId, freeShipId));
        finish();
    }

    @Override
    public void openReviews(int eateryId) {
        startActivity(MerchantDetailActivity.createReviewIntentFromNotification(this, eateryId));
        finish();
    }

    @Override
    public void openBannerEvent(int id) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("BANNER", "BANNER");
        intent.putExtra("EVENT_ID", id);
        startActivity(intent);
        finish();
    }

    @Override
    public void openAppStore() {
        try {
            // Opens this app's store listing. Starting a VIEW intent with no handler throws, and
            // that error is caught and logged below. The splash is not finished on this path.
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=lozi.loship_merchant"));
            startActivity(viewIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNoEatery() {
        // With no eatery to manage, the user is sent to the empty-eatery screen instead of home.
        startActivity(new Intent(this, EmptyEateryActivity.class));
        overridePendingTransitionEnter();
        finish();
    }

    @Override
    public void openSupplyOrderDetail(int index, int id, String code) {
        // As with notifications, any open order-detail screen is finished so only the new one
        // stays.
        if (LoSupplyOrderDetailActivity.getInstance() != null) {
            LoSupplyOrderDetailActivity.getInstance().finish();
        }
        Intent intent = new Intent(this, LoSupplyOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The id argument is stored as EATERY_ID and the code as ORDER_ID; the index argument is
        // not put into the bundle.
        bundle.putInt("EATERY_ID", id);
        bundle.putString("ORDER_ID", code);
        bundle.putString("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void openAdvertisement(int id) {
        Intent intent = new Intent(this, HomeActivity.class);
        // MOVE_TO_ADS is a boolean flag, unlike the string-valued tab keys used above.
        intent.putExtra("MOVE_TO_ADS", true);
        intent.putExtra("EATERY_ID", id);
        startActivity(intent);
        finish();
    }

    @Override
    public void openPromotionDetails(int eateryId, int promotionId) {
        // The promotion list screen gets both ids from its own factory method, not from
        // HomeActivity extras.
        startActivity(ListPromotionActivity.createIntentWithIds(this, eateryId, promotionId));
        finish();
    }

    @Override
    public void openPromotionCode(String code) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        intent.putExtra("PROMOTION_CODE", code);
        startActivity(intent);
        finish();
    }

    @Override
    public void openReferral() {
        startActivity(ReferralHomeActivity.newIntent(this));
        finish();
    }

    @Override
    public void openAdPurchaseSuccess(int eateryId, int topUpId) {
        // MerchantAdsActivity builds its own intent from the eatery and top-up ids; the splash
        // then closes like the other routes.
        Intent intent = MerchantAdsActivity.createAdsIntent(this, eateryId, topUpId);
        startActivity(intent);
        finish();
    }
}
