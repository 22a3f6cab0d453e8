/*
 * Hosts the merchant home screen: a tabbed pager with an action bar, a review-order strip and an
 * in-app update prompt, working with the presenter from createPresenter. onCreate and onNewIntent
 * both run handleIntent, which reads the stored profile and builds one of two layouts: three pages
 * when the first non-null role is a warehouse-manager role, otherwise four pages. Each layout
 * installs its own page listener that reconfigures the action bar per tab. Intent extras then
 * choose the current tab and launch follow-up screens, while EventBus events and the OrderMenuView
 * callbacks move tabs and show counts and dialogs. isResumed, kept by onPause and onResume, gates
 * the loading, update and not-found dialogs.
 */
package lozi.loship_merchant.screens.home.activity;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lozi.loship_merchant.R;
import lozi.loship_merchant.app.ServicePrintWithWebView;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.fcm.tracking.event.screen.Screen;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.profile.ProfileName;
import lozi.loship_merchant.models.profile.roles.RoleUserModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen;
import lozi.loship_merchant.notification.NotificationActivity;
import lozi.loship_merchant.screens.lo_supply_group_dish.LoSupplyGroupDishRedirectActivity;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.lo_supply_order_history.activity.LoSupplyOrderHistoryActivity;
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity;
import lozi.loship_merchant.screens.lo_supply_recommend_viewall.LoSupplyRecommendViewAllActivity;
import lozi.loship_merchant.screens.lo_supply_wholesale.WholesaleActivity;
import lozi.loship_merchant.screens.manage.inventory.dish_detail.LoSupplyStockRecommendActivity;
import lozi.loship_merchant.screens.manage.order_return.details.RequestReturnDetailActivity;
import lozi.loship_merchant.screens.menu_tool.MenuToolActivity;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.loship_merchant.screens.search_dish.SearchDishActivity;
import lozi.loship_merchant.screens.settings.activity.SettingsActivity;
import lozi.loship_merchant.screens.warehouse.import_.ImportDishToolActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ReviewOrderView;
import lozi.loship_merchant.widget.TabLayoutEx;
import lozi.loship_merchant.widget.ViewPagerEx;

import unnamed.OrdersFragment;
import unnamed.EventBus;
import unnamed.PermissionHelper;
import unnamed.ViewUtils;
import unnamed.RequestReturnListFragment;
import unnamed.FragmentListPagerAdapter;
import unnamed.OrderMenuView;
import unnamed.MerchantFragment;
import unnamed.HomeTab;
import kotlin.Unit;
import io.reactivex.Observable;
import unnamed.KeyboardUtils;
import unnamed.AnalyticsTracker2;
import unnamed.HomePresenter;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.IHomePresenter;
import unnamed.LoadingDialog;
import kotlin.jvm.functions.Function0;
import unnamed.ConfirmDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LoshipPreferences;
import kotlin.NoWhenBranchMatchedException;
import unnamed.ManageFragment;
import unnamed.LoSupplyGroupDishFragment2;
import unnamed.ResourceUtils2;
import unnamed.MessageDialogFragment;

/**
 * Passes itself to the review-order strip as both its view-all and order-detail listener in
 * showOrders; the OrderMenuView overrides are the view side handed to HomePresenter in
 * createPresenter.
 */
public final class HomeActivity extends BaseActivityMVP<IHomePresenter> implements OrderMenuView,
        ReviewOrderView.OnViewAllClickListener, ReviewOrderView.OnOrderDetailClickListener {

    /**
     * Single shared holder for createIntent, which builds intents carrying a RedirectInfo for
     * handleIntent.
     */
    public static final Companion Companion = new Companion();

    /**
     * Role flags set from the first non-null profile role in handleIntent; they are only ever set
     * to true, so once set they stay set for this activity's life, across onNewIntent too.
     */
    public boolean isLosupplyWarehouseManager;
    public boolean isLoxWarehouseManager;
    /**
     * True only between showOrders and the next showLoadStart; the four-tab page listener reads it
     * to decide whether the review strip may reappear.
     */
    public boolean isReviewOrderVisible;
    /**
     * Loading dialog shown while a group dish loads and dismissed in showGroupDish or refreshList;
     * it stays null until onCreate has run handleIntent once.
     */
    public LoadingDialog currentDialogFragment;
    /**
     * Latest info from the update check, kept so onActivityResult can read its update priority
     * when the update flow returns.
     */
    public AppUpdateInfo appUpdateInfo;
    /**
     * Each flag holds the matching boolean extra from the latest four-tab intent that had extras;
     * hideCompleted skips its jump to tab 2 while any of them is true.
     */
    public boolean openProfileFlag;
    public boolean openLosupplyFlag;
    public boolean openManagementFlag;
    public boolean openOrderFlag;
    public boolean openMenuFlag;
    /**
     * Array sizes for the four-tab titles and icons and for the three warehouse titles and icons.
     */
    public final int tabCountManager = 4;
    public final int tabCountWarehouse = 3;

    /**
     * Created on the first getAppUpdateManager call, normally from checkForAppUpdate in onCreate,
     * and reused afterwards.
     */
    public final Lazy<AppUpdateManager> appUpdateManager = LazyKt.lazy(() -> AppUpdateManagerFactory.create(this));

    /**
     * One dialog instance reused by both the update-info result and the install-state listener.
     */
    public final Lazy<MessageDialogFragment> inAppUpdateDialog = LazyKt.lazy(() -> {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setSubtitle(ResourceUtils2.getString(R.string.action_update_app_dialog));
        dialog.setTitle(ResourceUtils2.getString(R.string.dialog_content_update_in_app));
        dialog.setLeftButton(ResourceUtils2.getString(R.string.rating_item_negative_button), null);
        // Installing calls completeUpdate on the shared update manager; the left button has no
        // action.
        dialog.setRightButton(ResourceUtils2.getString(R.string.install_app), () -> getAppUpdateManager().completeUpdate());
        return dialog;
    });

    /**
     * Starts true, so checks made in onCreate before the first onResume treat the activity as
     * resumed.
     */
    public boolean isResumed = true;

    /**
     * Kept so the next handleIntent can remove the previous listener before adding a new one;
     * without it each new intent would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener homePageChangeListener;
    /**
     * Guard the EventBus subscriptions so repeated handleIntent calls subscribe only once.
     */
    private boolean tabActionSubscribed;
    private boolean switchMerchantSubscribed;
    /**
     * A single listener instance, so unregisterListener in checkForAppUpdate and onDestroy matches
     * the instance that was registered.
     */
    private final InstallStateUpdatedListener installStateListener = state -> onInstallStateChanged(state);

    /**
     * Action-bar notification tap handler, set again on every page selection; it opens the
     * notification list.
     */
    public Function0<Unit> orderTabCallback = () -> {
        openNotifications();
        return Unit.INSTANCE;
    };

    /**
     * Done-text action on page 1 of the warehouse layout for LoSupply warehouse managers; opens
     * the import tool with the enter transition.
     */
    public Function0<Unit> importDishCallback = () -> {
        startActivity(ImportDishToolActivity.Companion.createIntent(this));
        overridePendingTransitionEnter();
        return Unit.INSTANCE;
    };

    /**
     * Menu-icon action for the last tab in both layouts; openSettings also finishes this activity.
     */
    public Function0<Unit> settingsCallback = () -> {
        openSettings();
        return Unit.INSTANCE;
    };

    /**
     * Menu-icon action for tab 2 of the four-tab layout.
     */
    public Function0<Unit> orderHistoryCallback = () -> {
        openLoSupplyOrderHistory();
        return Unit.INSTANCE;
    };

    /* ****************************************************
     * #Main
     * **************************************************** */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before handleIntent, which looks up the pager, tab layout and
        // action bar by id.
        setContentView(R.layout.activity_home);
        handleIntent(getIntent());
        // presenter.onShow runs before presenter.onCreate, and both run after the first
        // handleIntent has already configured the tabs.
        if (presenter != null) {
            presenter.onShow();
        }
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
        // Assigned only after the first handleIntent, so a GROUP_DISH_ID in the launching intent
        // loads without the loading dialog, while intents arriving through onNewIntent can show
        // it.
        currentDialogFragment = LoadingDialog.Companion.newInstance();
        //Check if any update for app
        checkForAppUpdate();
        presenter.loadInitialData();
        requestNotificationPermission();
    }

    /**
     * handleIntent runs again in full. It rebuilds the pager adapter and replaces its page
     * listener; its EventBus subscriptions are made only once.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so dialogs gated by isResumedState are not shown while paused.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the update manager stops calling back into this
        // activity.
        getAppUpdateManager().unregisterListener(installStateListener);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Session start is stored in whole seconds: 12345 ms becomes 12.
        LoshipPreferences.requireInstance().setTimeStartSession(System.currentTimeMillis() / 1000);
    }

    @Override
    public IHomePresenter createPresenter() {
        // Gives the presenter this activity as its OrderMenuView.
        return new HomePresenter(this);
    }

    /* ****************************************************
     * #Handle Intent
     * **************************************************** */

    public final void handleIntent(Intent intent) {
        // Runs in three phases: launch extras that open other screens, a role check that builds
        // one of two tab layouts, then extras that move the current tab or open more screens. The
        // warehouse-manager branch returns early, skipping the analytics, redirect, tab-action and
        // deep-link handling of the four-tab path.
        Bundle bundle = intent.getExtras();
        int eateryId;
        String fromPush;
        if (bundle != null) {
            // A non-null promotion string opens the promotion list; PROMOTION_CODE below can open
            // a second promotion screen on top of it when both are present.
            if (bundle.getString("promotion") != null) {
                startActivity(ListPromotionActivity.createIntent(this));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
            String promotionCode = bundle.getString("PROMOTION_CODE");
            if (promotionCode != null) {
                startActivity(ListPromotionActivity.createIntentWithCode(this, promotionCode));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
            // A bundle without EATERY_ID yields 0, which is still stored below and leaves the tab
            // unchanged in the four-tab path.
            eateryId = bundle.getInt("EATERY_ID", 0);
            // Only whether this is null matters: a non-null value later triggers
            // presenter.onRefresh.
            fromPush = bundle.getString("OPEN_ACTIVITY_FROM_NOTI") != null ? bundle.getString("OPEN_ACTIVITY_FROM_NOTI") : null;
            // Flag to switch merchant
            boolean isSwitchMerchant = bundle.getBoolean("IS_SWITCH_MERCHANT", false);
            // Flag to open menu tool screen
            boolean openMenuToolFlag = bundle.getBoolean("REQUIRE_OPEN_MENU", false);

            // Written for every intent that has extras, even when EATERY_ID is missing and the
            // value is 0.
            LoshipPreferences.requireInstance().setEateryId(eateryId);
            // Posted on EventBus; onSwitchMerchantEvent refreshes all presenter data and
            // onTabActionEvent moves to tab 3, each once it has been subscribed further down.
            if (isSwitchMerchant) {
                EventBus.getInstance().post(new Event("SWITCH_MERCHANT"));
            }
            // Open menu tool if param is passed
            if (openMenuToolFlag) {
                startActivity(MenuToolActivity.createIntent(this, LoshipPreferences.requireInstance().getEatery().getId()));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

            // Check if need open merchant ads
            if (bundle.getBoolean("MOVE_TO_ADS", false)) {
                // Request 309 is answered in onActivityResult, which reloads ads on the current
                // page when RELOAD_ADS_UP comes back true.
                startActivityForResult(MerchantAdsActivity.createEateryIntent(this, eateryId), 309);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        } else {
            // No extras: eatery id 0 and no push marker, so no tab jump to 3 and no refresh.
            eateryId = 0;
            fromPush = null;
        }
        ((ActionBarMerchant) findViewById(R.id.actionbarMain)).showNotification();
        ((ViewPagerEx) findViewById(R.id.viewPager)).setOffscreenPageLimit(100);
        if (homePageChangeListener != null) {
            ((ViewPagerEx) findViewById(R.id.viewPager)).removeOnPageChangeListener(homePageChangeListener);
        }
        // The stored profile decides the layout; a null profile or null roles leads to the
        // four-tab layout unless a role flag is left from an earlier intent.
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        // Check user role
        if ((profile == null ? null : profile.getRoles()) != null) {
            RoleUserModel[] roles = profile.getRoles();
            if (roles.length != 0) {
                // Walks to the first non-null role and stops there: for roles null,
                // LOX_WAREHOUSE_MANAGER, LOSUPPLY_WAREHOUSE_MANAGER only the LOX flag is set.
                int index = 0;
                int length = roles.length;
                while (index < length) {
                    RoleUserModel role = roles[index];
                    index++;
                    if (role == null) {
                        continue;
                    }
                    // Any first non-null role other than the two warehouse-manager roles throws
                    // NoWhenBranchMatchedException, so with no flag left from an earlier intent
                    // the four-tab layout follows only when roles is null, empty or all null.
                    switch (role) {
                        case LOSUPPLY_WAREHOUSE_MANAGER:
                            isLosupplyWarehouseManager = true;
                            break;
                        case LOX_WAREHOUSE_MANAGER:
                            isLoxWarehouseManager = true;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Only the first non-null role is checked
                    break;
                }
                // Use the warehouse layout for warehouse manager roles
                if (isLosupplyWarehouseManager || isLoxWarehouseManager) {
                    // Subscribed only here, so onSwitchMerchantEvent runs only after a
                    // warehouse-manager intent has been handled.
                    if (!switchMerchantSubscribed) {
                        switchMerchantSubscribed = true;
                        add(EventBus.getInstance().subscribe(event -> onSwitchMerchantEvent(event)));
                    }
                    ((ActionBarMerchant) findViewById(R.id.actionbarMain)).hideNotification();
                    ((ViewPagerEx) findViewById(R.id.viewPager)).setAdapter(
                            new FragmentListPagerAdapter(getSupportFragmentManager(), buildFragmentsForManager()));
                    // Links the tabs to the pager after the adapter is set, then setupTabs
                    // receives the three warehouse titles and icons.
                    setupTabLayout();
                    ((TabLayoutEx) findViewById(R.id.tabLayout)).setupTabs(getWarehouseTabIcons(), getWarehouseTabTitles(), false);
                    ((ViewPagerEx) findViewById(R.id.viewPager)).addOnPageChangeListener(homePageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Also runs for page 0 during setup: ViewPager reports onPageSelected
                            // only when the item changes, so the code below moves the pager to 1
                            // and back to 0.
                            ActionBarMerchant bar = (ActionBarMerchant) findViewById(R.id.actionbarMain);
                            // Reset on every selection so each page leaves the notification tap
                            // opening the notification list.
                            bar.setNotificationListener(orderTabCallback);
                            switch (position) {
                                case 0:
                                    bar.hideMenuIcon();
                                    bar.hideDoneText();
                                    bar.showLogo();
                                    break;
                                case 1:
                                    bar.hideMenuIcon();
                                    // Only the LoSupply warehouse role gets the import action on
                                    // page 1; a LOX warehouse manager sees no done text.
                                    if (isLosupplyWarehouseManager) {
                                        bar.showDoneText();
                                        bar.setDoneText(getString(R.string.import_warehouse));
                                        bar.setDoneListener(importDishCallback);
                                    } else {
                                        bar.hideDoneText();
                                    }
                                    bar.showLogo();
                                    break;
                                // Page 2, the last of three, shows the settings menu icon.
                                default:
                                    bar.setMenuIcon(R.drawable.ic_menu, settingsCallback);
                                    bar.hideDoneText();
                                    bar.showLogo();
                                    break;
                            }
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                        @Override
                        public void onPageScrollStateChanged(int state) {}
                    });
                    ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(1);
                    ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(0);
                    ((ViewPagerEx) findViewById(R.id.viewPager)).post(
                            () -> ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(0, true));
                    ((ViewPagerEx) findViewById(R.id.viewPager)).beginFakeDrag();
                    // The layout is already built here, so an intent without extras still gets the
                    // warehouse tabs and only skips the deep links.
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        return;
                    }
                    // A return-order-detail request moves to page 2 and, with a valid id, opens
                    // that return and skips the dish links below; -1 means the id is absent.
                    if (extras.getString("REQUEST_RETURN_ORDER_DETAIL") != null) {
                        ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
                        Bundle returnExtras = intent.getExtras();
                        int returnOrderId = returnExtras == null ? -1 : returnExtras.getInt("REQUEST_RETURN_ORDER_ID", -1);
                        if (returnOrderId != -1) {
                            startActivity(RequestReturnDetailActivity.companion.createIntentForReturnCode(this, returnOrderId));
                            return;
                        }
                    }
                    // Redirect to group dish/dish
                    boolean isSwitchMerchant = extras.getBoolean("IS_SWITCH_MERCHANT", false);
                    if (extras.containsKey("GROUP_DISH_ID")) {
                        int groupDishId = extras.getInt("GROUP_DISH_ID", 0);
                        // The loading dialog is shown only while resumed, since showing a fragment
                        // dialog after state is saved throws.
                        if (isResumedState()) {
                            if (currentDialogFragment != null) {
                                currentDialogFragment.show(getSupportFragmentManager(), "showDialog");
                            }
                        }
                        // showGroupDish and refreshList each dismiss the loading dialog if it was
                        // added.
                        presenter.loadGroupDish(groupDishId);
                    }
                    if (extras.containsKey("DISH_ID")) {
                        int dishId = extras.getInt("DISH_ID", 0);
                        // The presence of open_same_eatery_supply_item, not its value, selects the
                        // stock-recommend screen; otherwise the recommend screen opens, after a
                        // move to page 2 when MOVE_TAB_LO_SUPPLY is set.
                        if (extras.containsKey("open_same_eatery_supply_item")) {
                            startActivity(LoSupplyStockRecommendActivity.companion.createIntentForItemId(this, dishId, isSwitchMerchant, true));
                        } else {
                            Bundle dishExtras = intent.getExtras();
                            if ((dishExtras == null ? null : dishExtras.getString("MOVE_TAB_LO_SUPPLY")) != null) {
                                ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
                            }
                            startActivity(LoSupplyRecommendActivity.Companion.createIntent(this, dishId, isSwitchMerchant));
                        }
                    }
                    // Warehouse managers stop here; the four-tab setup below never runs for them.
                    return;
                }
            }
        }
        ((ViewPagerEx) findViewById(R.id.viewPager)).setAdapter(
                new FragmentListPagerAdapter(getSupportFragmentManager(), buildFragmentsForWarehouse()));
        // Default layout: four pages from buildFragmentsForWarehouse, matched by the four titles
        // and icons from getTabTitles and getTabIcons.
        setupTabLayout();
        ((TabLayoutEx) findViewById(R.id.tabLayout)).setupTabs(getTabIcons(), getTabTitles(), false);
        // Push auto-init is enabled only on this path, not for warehouse managers.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        ((ViewPagerEx) findViewById(R.id.viewPager)).addOnPageChangeListener(homePageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // As in the warehouse listener, the move to 1 and back to 0 below makes this run
                // for page 0 right after setup.
                ActionBarMerchant bar = (ActionBarMerchant) findViewById(R.id.actionbarMain);
                bar.setNotificationListener(orderTabCallback);
                // Pages 0 and 1 set the app logo and hide the menu icon; pages 2 and 3 hide the
                // notification button and set their own menu icon, page 2 with the LoSupply logo.
                switch (position) {
                    case 0:
                        bar.showLogo();
                        bar.setIconResource(R.drawable.ic_logo_action_bar);
                        bar.hideMenuIcon();
                        break;
                    case 1:
                        bar.showLogo();
                        bar.setIconResource(R.drawable.ic_logo_action_bar);
                        bar.hideMenuIcon();
                        break;
                    case 2:
                        bar.hideNotification();
                        bar.showLogo();
                        bar.setMenuIcon(R.drawable.ic_supply_history, orderHistoryCallback);
                        bar.setIconResource(R.drawable.ic_lo_supply_white);
                        break;
                    case 3:
                        bar.hideNotification();
                        bar.setMenuIcon(R.drawable.ic_menu, settingsCallback);
                        bar.showLogo();
                        bar.setIconResource(R.drawable.ic_logo_action_bar);
                        break;
                    default:
                        bar.hideNotification();
                        break;
                }
                switch (position) {
                    case 0:
                        AnalyticsTracker2.logEvent(new Screen.HomeScreen.TabNewOrder());
                        break;
                    case 1:
                        AnalyticsTracker2.logEvent(new Screen.HomeScreen.TabManager());
                        break;
                    case 2:
                        AnalyticsTracker2.logEvent(new Screen.HomeScreen.TabLoSupply());
                        // Opening the LoSupply tab also checks whether the profile needs
                        // completing.
                        checkProfileCompletion();
                        break;
                    case 3:
                        AnalyticsTracker2.logEvent(new Screen.HomeScreen.TabEatery());
                        break;
                    // Positions above 3 throw here, so this listener fits only the four-page
                    // adapter.
                    default:
                        throw new IllegalStateException("Unexpected value: " + position);
                }
                // The divider and review strip are hidden on page 2; when no orders are shown,
                // both stay hidden on every page.
                findViewById(R.id.view_divider).setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                if (isReviewOrderVisible) {
                    ((ReviewOrderView) findViewById(R.id.rll_review_order))
                            .setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                } else {
                    ((ReviewOrderView) findViewById(R.id.rll_review_order)).setVisibility(View.GONE);
                    findViewById(R.id.view_divider).setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(1);
        ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(0);
        // Move to eatery tab when an eatery id is passed
        if (eateryId != 0) {
            ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(3);
        }
        // Register crashlytics and analytics for user
        if (profile != null) {
            // Crash reports and analytics are tagged with the profile id as a string.
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(profile.getId()));
            AnalyticsTracker2.init(getApplicationContext()).setUserId(String.valueOf(profile.getId()));
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            boolean isSwitchMerchant = extras.getBoolean("IS_SWITCH_MERCHANT", false);
            // Same group-dish and dish links as in the warehouse branch, here reached for every
            // four-tab intent with extras.
            if (extras.containsKey("GROUP_DISH_ID")) {
                int groupDishId = extras.getInt("GROUP_DISH_ID", 0);
                if (isResumedState()) {
                    if (currentDialogFragment != null) {
                        currentDialogFragment.show(getSupportFragmentManager(), "showDialog");
                    }
                }
                presenter.loadGroupDish(groupDishId);
            }
            if (extras.containsKey("DISH_ID")) {
                int dishId = extras.getInt("DISH_ID", 0);
                if (extras.containsKey("open_same_eatery_supply_item")) {
                    startActivity(LoSupplyStockRecommendActivity.companion.createIntentForItemId(this, dishId, isSwitchMerchant, true));
                } else {
                    Bundle dishExtras = intent.getExtras();
                    if ((dishExtras == null ? null : dishExtras.getString("MOVE_TAB_LO_SUPPLY")) != null) {
                        ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
                    }
                    startActivity(LoSupplyRecommendActivity.Companion.createIntent(this, dishId, isSwitchMerchant));
                }
            }
            // The tab flags run in this order and the last true one wins: with both
            // OPEN_PROFILE_MERCHANT and OPEN_ORDER_MERCHANT set, the pager ends on tab 0.
            openProfileFlag = extras.getBoolean("OPEN_PROFILE_MERCHANT", false);
            if (openProfileFlag) {
                extras.remove("OPEN_PROFILE_MERCHANT");
                ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(3);
            }
            openLosupplyFlag = extras.getBoolean("OPEN_LOSUPPLY", false);
            if (openLosupplyFlag) {
                extras.remove("OPEN_LOSUPPLY");
                ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
            }
            openManagementFlag = extras.getBoolean("OPEN_MANAGEMENT_MERCHANT", false);
            if (openManagementFlag) {
                extras.remove("OPEN_MANAGEMENT_MERCHANT");
                ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(1);
            }
            openOrderFlag = extras.getBoolean("OPEN_ORDER_MERCHANT", false);
            if (openOrderFlag) {
                extras.remove("OPEN_ORDER_MERCHANT");
                ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(0);
            }
            // The menu flag opens the menu tool on top instead of changing tab.
            openMenuFlag = extras.getBoolean("OPEN_MENU_MERCHANT", false);
            if (openMenuFlag) {
                extras.remove("OPEN_MENU_MERCHANT");
                openMenuTool();
            }

            // A RedirectInfo from Companion.createIntent is handed to presenter.onRedirect;
            // openRedirect is the view method that switches to tab 2 and opens the target screen.
            Serializable redirectInfo = extras.getSerializable("REDIRECT_INFO");
            if (redirectInfo != null) {
                presenter.onRedirect((RedirectInfo) redirectInfo);
            }
        }
        // Any non-null OPEN_ACTIVITY_FROM_NOTI makes the presenter refresh.
        if (fromPush != null) {
            if (presenter != null) {
                presenter.onRefresh();
            }
        }
        // Subscribed once across all intents; onTabActionEvent handles lock, unlock and tab-switch
        // keys, and errors are dropped.
        if (!tabActionSubscribed) {
            tabActionSubscribed = true;
            add(EventBus.getInstance().subscribe(event -> onTabActionEvent(event), error -> ignoreError(error)));
        }
        // The report event is posted 50 ms later from a timer rather than at once, after the
        // switch to tab 1 has been requested.
        if (intent.getStringExtra("MOVE_TAB_REPORT") != null) {
            ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(1);
            add(Observable.timer(50L, TimeUnit.MILLISECONDS).subscribe(
                    tick -> EventBus.getInstance().post(new Event("OPEN_REPORT_TO_SEE_WITHDRAW_REQUEST")),
                    error -> ignoreError(error)));
        }

        // The remaining deep links all come from extras.
        if (intent.getExtras() == null) {
            return;
        }

        Bundle returnExtras = intent.getExtras();
        // A successful return request moves to tab 2, opens the order detail when code_order is
        // non-empty and ends here, so EVENT_ID is not handled for the same intent.
        if ((returnExtras == null ? null : returnExtras.getString("REQUEST_RETURN_ORDER_SUCCESS")) != null) {
            ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
            Bundle codeExtras = intent.getExtras();
            // code_order defaults to an empty string and an empty code opens nothing; code_order
            // "ABC" opens that order's detail for the stored eatery.
            String orderCode = "";
            if (codeExtras != null) {
                String code = codeExtras.getString("code_order", "");
                if (code != null) {
                    orderCode = code;
                }
            }
            if (orderCode.length() > 0) {
                startActivity(LoSupplyOrderDetailActivity.createOrderIntent(this,
                        LoshipPreferences.requireInstance().getEatery().getId(), orderCode));
            }
            return;
        }
        // EVENT_ID 0 counts as absent. A non-zero id moves to tab 2 and posts SHOW_DETAIL_BANNER
        // with that id one second later on the main thread.
        if (intent.getIntExtra("EVENT_ID", 0) != 0) {
            int eventId = intent.getIntExtra("EVENT_ID", 0);
            ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> EventBus.getInstance().post(new ValueEvent<>("SHOW_DETAIL_BANNER", eventId)), 1000L);
        }
    }

    /**
     * Reacts to tab-action events on the shared EventBus; a null or unknown key is ignored.
     */
    private void onTabActionEvent(Event event) {
        String key = event.getKey();
        if (key != null) {
            switch (key) {
                case "LOCK_MERCHANT":
                    lockMerchant();
                    return;
                // OPEN_PROFILE_MERCHANT and SWITCH_MERCHANT leave the switch and both move the
                // pager to tab 3.
                case "OPEN_PROFILE_MERCHANT":
                    break;
                case "SWITCH_MERCHANT":
                    break;
                case "FINISH_SELECT_DISH_FRAGMENT":
                    ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
                    return;
                case "UNLOCK_MERCHANT":
                    unlockMerchant();
                    return;
                default:
                    return;
            }
            ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(3);
        }
    }

    /**
     * Only SWITCH_MERCHANT triggers a full presenter refresh; other keys are ignored here.
     */
    private void onSwitchMerchantEvent(Event event) {
        if ("SWITCH_MERCHANT".equals(event.getKey())) {
            presenter.refreshAll();
        }
    }

    /**
     * Error handler for the tab-action subscription and the report timer; errors are dropped.
     */
    private void ignoreError(Throwable error) {}

    /* ****************************************************
     * #Tab Layout + Warehouse Manager
     * **************************************************** */

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only a true value acts: it starts the print service when PermissionHelper reports the
        // permission, otherwise asks for it.
        if (!refreshing) {
            return;
        }
        if (refreshing) {
            if (PermissionHelper.Companion.hasPermission(this)) {
                startService(new Intent(this, ServicePrintWithWebView.class));
            } else {
                PermissionHelper.Companion.requestPermission(this);
            }
        }
    }

    /*
     * Ask the presenter to complete the profile when the name or the phone number is empty
     */
    public final void checkProfileCompletion() {
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        ProfileName name = profile == null ? null : profile.getName();
        Boolean isNameEmpty = null;
        if (name != null && name.full != null) {
            isNameEmpty = name.full.length() == 0;
        }
        // Worked cases: name "" loads the profile whatever the phone is; name "A" with phone ""
        // also loads it; a null name and null phone return without loading, since a null value
        // counts as not empty.
        if (!Boolean.TRUE.equals(isNameEmpty)) {
            ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();
            ProfileInfoModel info = profileModel == null ? null : profileModel.getProfile();
            Boolean isPhoneEmpty = null;
            if (info != null && info.phoneNumber != null) {
                isPhoneEmpty = info.phoneNumber.length() == 0;
            }
            if (!Boolean.TRUE.equals(isPhoneEmpty)) {
                return;
            }
        }
        presenter.loadProfile();
    }

    public final void openMenuTool() {
        startActivity(MenuToolActivity.createIntent(this, LoshipPreferences.requireInstance().getEatery().getId()));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public final void openSettings() {
        // This activity finishes right after launching settings, so the settings screen replaces
        // it.
        startActivityForResult(new Intent(this, SettingsActivity.class), 280);
        overridePendingTransitionEnter();
        finish();
    }

    public final void openNotifications() {
        startActivity(new Intent(this, NotificationActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void openRedirect(RedirectInfo redirectInfo, int eateryId, int channelId) {
        ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
        // The pager moves to tab 2 first, so returning from any of these screens lands on that
        // tab; an unlisted screen only switches the tab.
        RedirectLosupplyScreen screen = redirectInfo.getScreen();
        switch (screen) {
            case WHOLE_SALE:
                startActivity(WholesaleActivity.Companion.createIntent(this));
                break;
            case NEW:
                startActivity(LoSupplyRecommendViewAllActivity.Companion.createNewLoSupplyIntent(this));
                break;
            case SEARCH:
                startActivity(SearchDishActivity.Companion.createIntentWithQuery(this, eateryId, redirectInfo.getQuerySearch()));
                break;
            case DISH_DETAIL:
                // DISH_DETAIL opens the recommend screen with channelId as the id and without the
                // switch-merchant flag.
                startActivity(LoSupplyRecommendActivity.Companion.createIntent(this, channelId, false));
                break;
            default:
                break;
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 311);
        }
    }

    /**
     * Shows the tab bar again; the current page is left as it is.
     */
    public final void unlockMerchant() {
        ((TabLayoutEx) findViewById(R.id.tabLayout)).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tab bar, moves to tab 3 and hides the notification button; unlockMerchant restores
     * only the tab bar.
     */
    public void lockMerchant() {
        ((TabLayoutEx) findViewById(R.id.tabLayout)).setVisibility(View.GONE);
        ViewPagerEx viewPager = (ViewPagerEx) findViewById(R.id.viewPager);
        if (viewPager != null) {
            viewPager.setCurrentItem(3);
        }
        ((ActionBarMerchant) findViewById(R.id.actionbarMain)).hideNotification();
    }

    public final int getCurrentPagePosition() {
        return ((ViewPagerEx) findViewById(R.id.viewPager)).getCurrentItem();
    }

    /* ****************************************************
     * #App Update
     * **************************************************** */

    public final AppUpdateManager getAppUpdateManager() {
        return appUpdateManager.getValue();
    }

    public final MessageDialogFragment getInAppUpdateDialog() {
        return inAppUpdateDialog.getValue();
    }

    /**
     * Each call re-registers the install listener, unregistering first so repeated checks from
     * onActivityResult do not add a second registration.
     */
    public final void checkForAppUpdate() {
        Task<AppUpdateInfo> task = getAppUpdateManager().getAppUpdateInfo();
        task.addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) info -> onAppUpdateInfoLoaded(info));
        getAppUpdateManager().unregisterListener(installStateListener);
        getAppUpdateManager().registerListener(installStateListener);
    }

    private void onAppUpdateInfoLoaded(AppUpdateInfo info) {
        // Stored before either branch so onActivityResult can read the priority later.
        appUpdateInfo = info;
        // 2, 3: update available / update in progress; 0, 1: flexible / immediate; 11: downloaded
        if (info.updateAvailability() != 2 && info.updateAvailability() != 3 || !info.isUpdateTypeAllowed(0) && !info.isUpdateTypeAllowed(1) || info.installStatus() != 11) {
            try {
                // Starts the flow with type 1 and request code 1706; any exception from the start
                // is printed and swallowed.
                getAppUpdateManager().startUpdateFlowForResult(info, 1, this, 1706);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The install prompt appears only while resumed.
        if (isResumedState()) {
            getInAppUpdateDialog().show(getSupportFragmentManager(), getInAppUpdateDialog().getTag());
        }
    }

    private void onInstallStateChanged(InstallState installState) {
        // 11: downloaded
        if (installState.installStatus() == 11 && isResumedState()) {
            getInAppUpdateDialog().show(getSupportFragmentManager(), getInAppUpdateDialog().getTag());
        }
    }

    /**
     * Request code 309 is the ads screen started in handleIntent, and 1706 is the update flow
     * started in onAppUpdateInfoLoaded. For 1706 the check runs again when the stored info's update priority
     * exceeds 3 and the flow did not return RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 309) {
            // Request code 1232 only re-runs presenter.onShow.
            if (requestCode != 1232) {
                if (requestCode == 1706) {
                    AppUpdateInfo info = appUpdateInfo;
                    if (info != null) {
                        if (info.updatePriority() > 3 && resultCode != RESULT_OK) {
                            checkForAppUpdate();
                        }
                    }
                }
            } else {
                if (presenter != null) {
                    presenter.onShow();
                }
            }
        } else if (resultCode == RESULT_OK && data != null) {
            if (!data.getBooleanExtra("RELOAD_ADS_UP", false)) {
                return;
            }
            PagerAdapter adapter = ((ViewPagerEx) findViewById(R.id.viewPager)).getAdapter();
            FragmentListPagerAdapter fragmentAdapter;
            if (adapter instanceof FragmentListPagerAdapter) {
                fragmentAdapter = (FragmentListPagerAdapter) adapter;
            } else {
                fragmentAdapter = null;
            }
            if (fragmentAdapter != null) {
                Fragment fragment = fragmentAdapter.getItem(((ViewPagerEx) findViewById(R.id.viewPager)).getCurrentItem());
                if (fragment instanceof MerchantFragment) {
                    ((MerchantFragment) fragment).reloadAds();
                }
            }
        }
    }

    /* ****************************************************
     * #Tab Layout
     * **************************************************** */

    public final String[] getTabTitles() {
        // Titles in page order of the four-tab layout; tabCountManager sizes this array, so adding
        // a tab means changing the constant, the page list and both switch blocks of the listener.
        String[] tabTitles = new String[tabCountManager];
        tabTitles[0] = ResourceUtils2.getString(R.string.menu_order);
        tabTitles[1] = ResourceUtils2.getString(R.string.menu_manage);
        tabTitles[2] = ResourceUtils2.getString(R.string.menu_losupply);
        tabTitles[3] = ResourceUtils2.getString(R.string.menu_merchant);
        return tabTitles;
    }

    public final int[] getTabIcons() {
        // Icons in the same order as getTabTitles.
        int[] tabIcons = new int[tabCountManager];
        tabIcons[0] = R.drawable.ic_orders;
        tabIcons[1] = R.drawable.ic_manage;
        tabIcons[2] = R.drawable.ic_losupply;
        tabIcons[3] = R.drawable.ic_merchant;
        return tabIcons;
    }

    public final String[] getWarehouseTabTitles() {
        // Three titles for the warehouse layout; the third labels the return-request page, and
        // showWarehouseTabCount passes these titles along with its count.
        String[] tabTitles = new String[tabCountWarehouse];
        tabTitles[0] = ResourceUtils2.getString(R.string.menu_order);
        tabTitles[1] = ResourceUtils2.getString(R.string.menu_manage);
        tabTitles[2] = ResourceUtils2.getString(R.string.order_need_handle);
        return tabTitles;
    }

    public final int[] getWarehouseTabIcons() {
        int[] tabIcons = new int[tabCountWarehouse];
        tabIcons[0] = R.drawable.ic_orders;
        tabIcons[1] = R.drawable.ic_manage;
        tabIcons[2] = R.drawable.ic_return;
        return tabIcons;
    }

    /**
     * Called after each setAdapter so the tabs follow the new adapter; fixed mode keeps all tabs
     * on screen without scrolling.
     */
    public final void setupTabLayout() {
        ((TabLayoutEx) findViewById(R.id.tabLayout)).setupWithViewPager((ViewPagerEx) findViewById(R.id.viewPager));
        ((TabLayoutEx) findViewById(R.id.tabLayout)).setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Pages for the warehouse-manager layout: orders, manage and the return-request list, paired
     * with the three warehouse titles.
     */
    public final List<Fragment> buildFragmentsForManager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrdersFragment());
        fragments.add(new ManageFragment());
        fragments.add(new RequestReturnListFragment());
        return fragments;
    }

    /**
     * Pages for the default four-tab layout; the page listener and tab arrays assume exactly this
     * order, with MerchantFragment at index 3.
     */
    public final List<Fragment> buildFragmentsForWarehouse() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrdersFragment());
        fragments.add(new ManageFragment());
        fragments.add(new LoSupplyGroupDishFragment2());
        fragments.add(new MerchantFragment());
        return fragments;
    }

    @Override
    public void showPageTitle(int screenIdRecord) {
        // Sets the Firebase Analytics user id to the given number as a string.
        FirebaseAnalytics.getInstance(this).setUserId(String.valueOf(screenIdRecord));
    }

    /**
     * Updates the need-handle count shown on the warehouse tabs.
     */
    @Override
    public void showWarehouseTabCount(int count) {
        ((TabLayoutEx) findViewById(R.id.tabLayout)).setNeedHandleCount(getWarehouseTabTitles(), count);
    }

    /* ****************************************************
     * #Order Management
     * **************************************************** */

    @Override
    public void showLoadStart() {
        // Clearing the flag too keeps the page listener from showing the strip again until
        // showOrders runs.
        isReviewOrderVisible = false;
        ((ReviewOrderView) findViewById(R.id.rll_review_order)).setVisibility(View.GONE);
    }

    /**
     * Moves to the position that HomeTab.MANAGE gives.
     */
    @Override
    public void showLoadEnd() {
        ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(HomeTab.MANAGE.getPosition());
    }

    /**
     * Animates to tab 1 when there are no orders.
     */
    @Override
    public void showEmptyOrders() {
        ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(1, true);
    }

    @Override
    public void showOrders(List<OrderModel> orders) {
        ((ReviewOrderView) findViewById(R.id.rll_review_order)).setOrders(orders);
        ((ReviewOrderView) findViewById(R.id.rll_review_order)).setNavigationAllOrdersListener(this);
        ((ReviewOrderView) findViewById(R.id.rll_review_order)).setNavigationOrderDetailListener(this);
        ((ReviewOrderView) findViewById(R.id.rll_review_order)).setVisibility(View.VISIBLE);
        // The flag is set before the tab check so later page changes can show the strip again on
        // tabs other than 2.
        isReviewOrderVisible = true;
        hideReviewOrderIfNotOrderTab();
    }

    @Override
    public void showError(String message) {
        // A non-null message is inserted into the error template; null falls back to the generic
        // error text.
        if (message != null) {
            showToastMessage(getString(R.string.message_error_message, message));
        } else {
            showToastMessage(getString(R.string.message_error));
        }
    }

    @Override
    public void showCount(int count) {
        ((ActionBarMerchant) findViewById(R.id.actionbarMain)).setNotificationCount(count);
    }

    @Override
    public void showMessage(String orderCode, int eateryId) {
        startActivity(LoSupplyOrderDetailActivity.createOrderIntent(this, eateryId, orderCode));
    }

    /**
     * resetOrders sets the order-menu flag on the four tab titles and showCompleted clears it.
     */
    @Override
    public void resetOrders() {
        ((TabLayoutEx) findViewById(R.id.tabLayout)).setMenuOrderFlag(getTabTitles(), true);
    }

    @Override
    public void dismissDialog() {
        // The same rll_loading overlay is hidden by dismissDialog and shown by showNoNetwork.
        RelativeLayout loadingLayout = (RelativeLayout) findViewById(R.id.rll_loading);
        ViewUtils.hide(loadingLayout);
    }

    @Override
    public void showNoNetwork() {
        RelativeLayout loadingLayout = (RelativeLayout) findViewById(R.id.rll_loading);
        ViewUtils.show(loadingLayout);
    }

    @Override
    public void showContractRequired() {
        Toast.makeText(this, R.string.home_contract_required, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showGroupDish(GroupDishModel groupDishModel) {
        // The loading dialog may never have been shown (null on the first intent, or the activity
        // was paused), so it is dismissed only when added.
        if (currentDialogFragment != null && currentDialogFragment.isAdded()) {
            currentDialogFragment.dismiss();
        }
        startActivity(LoSupplyGroupDishRedirectActivity.Companion.createIntent(this, groupDishModel));
    }

    public final void openLoSupplyOrderHistory() {
        startActivity(new Intent(this, LoSupplyOrderHistoryActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public final void hideReviewOrderIfNotOrderTab() {
        // Hides the strip only when page 2 is current; on other pages it leaves the strip as
        // showOrders set it.
        if (((ViewPagerEx) findViewById(R.id.viewPager)).getCurrentItem() == 2) {
            if ((ReviewOrderView) findViewById(R.id.rll_review_order) != null) {
                ((ReviewOrderView) findViewById(R.id.rll_review_order)).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshList() {
        if (currentDialogFragment != null && currentDialogFragment.isAdded()) {
            currentDialogFragment.dismiss();
        }
        // The not-found dialog is shown only while resumed; the pager moves to the LoSupply
        // position either way.
        if (isResumed) {
            ConfirmDialog notFoundDialog = ConfirmDialog.Companion.newInstance();
            notFoundDialog.setDescription(ResourceUtils2.getString(R.string.item_group_losuppy_not_found_desc));
            notFoundDialog.setTitle(ResourceUtils2.getString(R.string.item_group_losuppy_not_found_title));
            // The positive button only dismisses the dialog through NotFoundRetryCallback.
            notFoundDialog.setPositiveButton(ResourceUtils2.getString(R.string.actionbar_see_more),
                    new NotFoundRetryCallback(notFoundDialog));
            notFoundDialog.show(getSupportFragmentManager(), "dialog_not_found");
        }
        ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(HomeTab.LOSUPPLY.getPosition());
    }

    /* ****************************************************
     * #Helpers
     * **************************************************** */

    @Override
    public void onOrderDetailClick(String orderCode) {
        // An order-detail tap in the review strip is sent to presenter.onScan with the order code.
        presenter.onScan(orderCode);
    }

    @Override
    public void onViewAllClick() {
        // View all in the review strip opens the same history screen as openLoSupplyOrderHistory.
        startActivity(new Intent(this, LoSupplyOrderHistoryActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void showCompleted() {
        ((TabLayoutEx) findViewById(R.id.tabLayout)).setMenuOrderFlag(getTabTitles(), false);
    }

    @Override
    public void hideCompleted() {
        // Jumps to tab 2 only while none of the open flags from handleIntent is set, so an
        // explicit open request is not overridden.
        if (!openProfileFlag && !openLosupplyFlag && !openManagementFlag && !openOrderFlag && !openMenuFlag) {
            ((ViewPagerEx) findViewById(R.id.viewPager)).setCurrentItem(2);
        }
    }

    public final boolean isResumedState() {
        return isResumed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down while an EditText has focus is checked; the event is always passed on
        // to super afterwards.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() instanceof EditText) {
            Rect outRect = new Rect();
            View currentFocus = getCurrentFocus();
            currentFocus.getGlobalVisibleRect(outRect);
            // With the field's visible rect at (0,100)-(500,200), a tap at (250,400) hides the
            // keyboard and clears focus, while a tap at (250,150) does not.
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                View focused = getCurrentFocus();
                if (focused != null) {
                    KeyboardUtils.hideKeyboard(getApplicationContext(), focused);
                    focused.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Builds an intent whose REDIRECT_INFO extra handleIntent passes to presenter.onRedirect,
         * on the four-tab path only.
         */
        public final Intent createIntent(Context context, RedirectInfo redirectInfo) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("REDIRECT_INFO", redirectInfo);
            return intent;
        }
    }
}
