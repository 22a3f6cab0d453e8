package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.invoice.InvoiceStatus;
import lozi.loship_merchant.models.WithdrawWithoutNoti;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.screens.lo_supply.losupply_add_more.LosupplyAddMoreActivity;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.activity.LoSupplyOrderProcessActivity;
import lozi.loship_merchant.screens.lo_supply_order_utilities.LosupplyUtilitiesActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity;
import lozi.loship_merchant.screens.promotion_picker.activity.PromotionPickerActivity;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.ship.model.ShipServiceModel;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/**
 * The LoSupply checkout (LoSupplyOrderProcessActivity, LosupplyReviewOrderFragment,
 * CheckoutPresenter) as the catalogue's place-order button opens it, with two items of supplier 900
 * in the cart, against the stand-in: the supplier, distance and shipping fee load into the total;
 * the merchant wallet pays and the order's detail opens, reading paid; a withdraw request in
 * progress and its cancel refused each show their warning once; ZaloPay's answer (the
 * stand-in payment app declines) shows the payment error and keeps the cart; a changed recipient
 * with a one-letter name is refused and nothing is placed; ePay's page (the stand-in gateway's) answers unpaid and the
 * screen shows it; a refused fee call offers to retry or leave (FailedFeeDialog); a done order's
 * re-order button opens the checkout of the order's supplier; the add-more row opens the supplier's
 * items, and one taken there joins the total; the promotion row opens the supplier's promotions,
 * and the one picked there comes off the total, the box reading it applied once the checkout has
 * reloaded; the payment row opens the payment methods, and the
 * one chosen there becomes the checkout's; VAT switched on from the utilities row is paid with the
 * order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CheckoutTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** The device's state at checkout: signed in as the app stores it, location on, a fix, two items in the cart. */
    @Before
    public void signIn() throws Exception {
        MerchantSession.signIn();
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.7769);
        here.setLongitude(106.7009);
        here.setTime(System.currentTimeMillis() + 60000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        CartModel cart = new CartModel();
        cart.setSupplierId(900);
        cart.addDishWithMerging(new Gson().fromJson("{\"id\":3011,\"eateryId\":900,\"price\":38000,\"quantity\":2}", DishModel.class));
        cart.addDishWithMerging(new Gson().fromJson("{\"id\":3012,\"eateryId\":900,\"price\":22000,\"quantity\":1}", DishModel.class));
        CheckoutCache.getInstance().setCart(cart);
    }

    /** The checkout open() built, to stop while a screen it opens covers it and start again after. */
    static ActivityController<LoSupplyOrderProcessActivity> checkout;

    /** The checkout paying with method, once its supplier, distance and fee are in. */
    static LosupplyReviewOrderFragment open(String method) throws Exception {
        // The method as the payment-methods screen stores the merchant's pick from the eatery's list.
        for (PaymentFeeMethod fee : PaymentUseCase.obtain().getPaymentFeesMethodsByEatery(501, ShipServiceModel.Losupply.getHeaderId(), 11).blockingFirst()) {
            if (fee.getMethod().toString().equals(method)) OrderUseCase.getSharedInstance().setPaymentFeeMethod(fee);
        }
        checkout = Robolectric.buildActivity(LoSupplyOrderProcessActivity.class,
                LoSupplyOrderProcessActivity.createNoGroupDishIntent(RuntimeEnvironment.getApplication())).setup();
        LosupplyReviewOrderFragment fragment = (LosupplyReviewOrderFragment) checkout.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        CheckoutPresenter presenter = (CheckoutPresenter) fragment.presenter;
        BankAccountTest.waitFor(() -> presenter.cart.getEstimateOrderFee() != null, "shipping fee loaded");
        return fragment;
    }

    /** Places the order and gives the order's detail the checkout opens (what the screens started before is not the order's). */
    static Intent placeOrder(LosupplyReviewOrderFragment fragment) throws InterruptedException {
        ShadowActivity host = shadowOf(fragment.requireActivity());
        host.clearNextStartedActivities();
        fragment.btnPlaceOrder.performClick();
        BankAccountTest.waitFor(() -> host.peekNextStartedActivity() != null, "order placed");
        Intent detail = host.getNextStartedActivity();
        assertEquals(LoSupplyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    static double balance() {
        return EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance();
    }

    @Test
    public void walletPaysForTheTwoItemsAndTheOrderOpens() throws Exception {
        double before = balance();
        // The home screen's LoSupply tab, open beside the checkout, shows the cart's bar.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        LoSupplyGroupDishFragment2 tab = (LoSupplyGroupDishFragment2) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoSupplyGroupDishFragment2).findFirst().get();
        BankAccountTest.waitFor(() -> tab.bottomBarView.getVisibility() == View.VISIBLE, "the tab's cart bar");
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        CheckoutPresenter presenter = (CheckoutPresenter) fragment.presenter;
        assertEquals("LoSupply Kho Quận 4", presenter.cart.getSupplier().getName());
        assertEquals(15000, presenter.cart.getEstimateOrderFee().getShippingFee(), 0.5);
        assertEquals(CurrencyFormatter.formatPrice(2 * 38000 + 22000 + 15000), fragment.totalPriceText.getText().toString());
        // The fee's row: the distance to the supplier, in km as the order's detail reads it, and the fee counted.
        assertTrue(rows(fragment, ReviewRowHolder.class).stream().anyMatch(row -> row.titleText.getText().toString().matches("Phí giao hàng \\([1-9],\\d km\\)")
                && row.valueText.getText().toString().startsWith("15")));

        Intent detail = placeOrder(fragment);
        assertTrue(detail.getStringExtra("ORDER_ID").startsWith("LSP"));
        assertEquals(before - 113000, balance(), 0.5);
        // The new order heads the eatery's LoSupply orders, as their history lists them.
        assertEquals(detail.getStringExtra("ORDER_ID"), DataRepository.getInstanceFromCompanion().getLoSupplyOrdersWithDetails().blockingFirst().getData().get(0).getCode());
        assertEquals(0, CheckoutCache.getInstance().getSupplierId2());
        // The emptied cart leaves the tab's bar.
        BankAccountTest.waitFor(() -> tab.bottomBarView.getVisibility() != View.VISIBLE, "the tab's cart bar gone");
        LoSupplyOrderDetailActivity placed = Robolectric.buildActivity(LoSupplyOrderDetailActivity.class, detail).setup().get();
        OrderDetailPresenter3 shown = (OrderDetailPresenter3) ((LoSupplyOrderDetailFragment) placed.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).presenter;
        BankAccountTest.waitFor(() -> shown.orderDetail != null, "the placed order shown");
        assertEquals(2, shown.orderDetail.getLines().size());
        // The wallet paid it: its payment row reads paid, as the seed's paid orders do.
        View root = placed.getWindow().getDecorView();
        String paid = placed.getString(R.string.item_payment_status_paid);
        BankAccountTest.waitFor(() -> LoSupplyTabTest.withText(root, paid) != null && LoSupplyTabTest.withText(root, paid).isShown(), "the order read as paid");
        // The order keeps the distance its fee was counted for.
        assertTrue(shown.orderDetail.getDistance() > 1);
    }

    /** Place order tapped twice while the order is being sent: one order is placed and paid. */
    @Test
    public void aSecondTapWhileTheOrderIsSentPlacesItOnce() throws Exception {
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        double before = balance();
        fragment.btnPlaceOrder.performClick();
        placeOrder(fragment);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before - 113000, balance(), 0.5);
    }

    /**
     * Paid from the wallet while a withdraw request is in progress: the warning asking to cancel it
     * shows once; the request cancelled meanwhile elsewhere, its cancel is refused, whose warning
     * shows once too and closes on its button, nothing placed.
     */
    @Test
    public void aWithdrawRequestInProgressIsWarnedOnceAndItsRefusedCancelOnce() throws Exception {
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        api.createWithdrawRequest(501, new WithdrawWithoutNoti(false)).blockingFirst();
        double before = balance();
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        FragmentActivity activity = fragment.requireActivity();
        shadowOf(activity).clearNextStartedActivities();
        MessageDialogFragment warning;
        try {
            MenuToolTest.tap(fragment.btnPlaceOrder);
            warning = FreeShipPurchaseTest.shownOnce(activity, R.string.content_dialog_warning_requesting_withdraw);
        } finally {
            api.cancelWithdrawRequest(501).blockingFirst();
        }
        MenuToolTest.tap(warning.requireView().findViewById(R.id.rightButton));
        MenuToolTest.tap(FreeShipPurchaseTest.shownOnce(activity, R.string.fragment_orders_readyToPickUpError).requireView().findViewById(R.id.rightButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FreeShipPurchaseTest.sheets(activity).isEmpty());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(before, balance(), 0.5);
    }

    /** MoMo: its app (the stand-in) answers cancelled: the checkout's loading closes, nothing is placed. */
    @Test
    public void moMoCancelledClosesTheLoadingAndPlacesNothing() throws Exception {
        double before = balance();
        LosupplyReviewOrderFragment fragment = open("momopay");
        boolean[] loading = new boolean[1];
        fragment.getChildFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, Context context) {
                loading[0] |= f instanceof LoadingDialog;
            }
        }, false);
        shadowOf(fragment.requireActivity()).clearNextStartedActivities();
        fragment.btnPlaceOrder.performClick();
        BankAccountTest.waitFor(() -> loading[0] && fragment.getChildFragmentManager().findFragmentByTag("LoadingDialog") == null, "the loading closed");
        assertNull(shadowOf(fragment.requireActivity()).peekNextStartedActivity());
        assertEquals(before, balance(), 0.5);
    }

    @Test
    public void zaloPayDeclinedShowsThePaymentErrorAndKeepsTheCart() throws Exception {
        LosupplyReviewOrderFragment fragment = open("zalopayapp");
        fragment.btnPlaceOrder.performClick();
        // The payment app answers by broadcast, which MerchantReceiver hands on after 1.5 s.
        for (int i = 0; i < 150 && fragment.getParentFragmentManager().findFragmentByTag("ZALOAPP") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ConfirmImageDialog dialog = (ConfirmImageDialog) fragment.getParentFragmentManager().findFragmentByTag("ZALOAPP");
        assertEquals(fragment.getString(R.string.dialog_error_payment), ((TextView) dialog.requireView().findViewById(R.id.tv_description)).getText().toString());
        assertEquals(2, CheckoutCache.getInstance().getCart().getDishes().size());
    }

    /** A recipient the utilities screen changed needs a name and a phone of two characters or more. */
    @Test
    public void recipientWithAOneLetterNameIsRefused() throws Exception {
        CartModel cart = CheckoutCache.getInstance().getCart();
        cart.getMerchantAddress().setRecipientChanged(true);
        cart.getMerchantAddress().setName("A");
        cart.getMerchantAddress().setPhoneNumber("0912345678");
        CheckoutCache.getInstance().setCart(cart);
        double before = balance();
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        fragment.btnPlaceOrder.performClick();
        BankAccountTest.waitFor(() -> fragment.getString(R.string.item_toast_update_info_relative).equals(ShadowToast.getTextOfLatestToast()), "refused");
        assertNull(shadowOf(fragment.requireActivity()).peekNextStartedActivity());
        assertEquals(before, balance(), 0.5);
    }

    /** With location switched off, placing asks to turn it on (LocationPermissionDialog) and places nothing. */
    @Test
    public void locationOffAsksToTurnItOn() throws Exception {
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        Settings.Secure.putInt(fragment.requireContext().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        fragment.btnPlaceOrder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LocationPermissionDialog));
        assertNull(shadowOf(fragment.requireActivity()).peekNextStartedActivity());
    }

    /** More than three lines go the next day; the warning's link explains dividing the order (DivideOrderDialogFragment). */
    @Test
    public void largeOrderGoesTomorrowAndItsLinkExplainsDividingIt() throws Exception {
        CartModel cart = CheckoutCache.getInstance().getCart();
        cart.addDishWithMerging(new Gson().fromJson("{\"id\":3021,\"eateryId\":900,\"price\":65000,\"quantity\":1}", DishModel.class));
        cart.addDishWithMerging(new Gson().fromJson("{\"id\":3022,\"eateryId\":900,\"price\":45000,\"quantity\":1}", DishModel.class));
        CheckoutCache.getInstance().setCart(cart);
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        TextView[] warning = new TextView[1];
        BankAccountTest.waitFor(() -> {
            for (CompanionShippingNotice.ViewHolder row : rows(fragment, CompanionShippingNotice.ViewHolder.class)) warning[0] = row.binding.tvNextDayWarning;
            return warning[0] != null && warning[0].getVisibility() == View.VISIBLE && warning[0].getText() instanceof Spanned;
        }, "next-day warning shown");
        Spanned text = (Spanned) warning[0].getText();
        assertTrue(text.toString().contains(fragment.getString(R.string.item_lo_supply_nextday_warning_too_large)));
        text.getSpans(0, text.length(), ClickableLinkSpan.class)[0].onClick(warning[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getParentFragmentManager().findFragmentByTag("divide_order_dialog"));
    }

    /** What a web view does with the gateway's page (the stand-in's): it follows the page's answer back to the app's host. */
    static void followThePage(WebView web) throws java.io.IOException {
        String answer = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder()
                .url(shadowOf(web).getLastLoadedUrl()).headers(Headers.of(shadowOf(web).getLastAdditionalHttpHeaders())).build())
                .execute().header("Location");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, answer);
    }

    @Test
    public void ePayPageAnswersUnpaidAndTheScreenShowsIt() throws Exception {
        double before = balance();
        LosupplyReviewOrderFragment fragment = open("epayfullpayment");
        fragment.btnPlaceOrder.performClick();
        FragmentActivity host = fragment.requireActivity();
        BankAccountTest.waitFor(() -> BankAccountTest.top(host) instanceof PaymentWebFragment, "the payment page");
        WebView web = BankAccountTest.top(host).requireView().findViewById(R.id.paymentWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://merchant.example/payment/gateway?partnerCode=epay&appTransId=APP"));
        followThePage(web);
        assertEquals(fragment.getString(R.string.fragment_reviewOrder_epay_placeOrderError), ShadowToast.getTextOfLatestToast());
        assertEquals(before, balance(), 0.5);
        assertEquals(2, CheckoutCache.getInstance().getCart().getDishes().size());
    }

    /** Items of the account's own eatery 502, no LoSupply supplier: its fee call is refused. */
    @Test
    public void refusedFeeOffersRetryThenBackLeaves() throws Exception {
        CartModel cart = CheckoutCache.getInstance().getCart();
        cart.setSupplierId(502);
        CheckoutCache.getInstance().setCart(cart);
        FragmentActivity activity = Robolectric.buildActivity(LoSupplyOrderProcessActivity.class,
                LoSupplyOrderProcessActivity.createNoGroupDishIntent(RuntimeEnvironment.getApplication())).setup().get();
        FailedFeeDialog[] shown = new FailedFeeDialog[1];
        for (int tries = 0; tries < 2; tries++) {
            shown[0] = null;
            BankAccountTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(
                    f -> f instanceof FailedFeeDialog && (shown[0] = (FailedFeeDialog) f).isAdded()), "the fee dialog");
            assertEquals(activity.getString(R.string.title_dialog_failed_get_fee_from_server),
                    ((TextView) shown[0].requireView().findViewById(R.id.tv_title)).getText().toString());
            shown[0].requireView().findViewById(tries == 0 ? R.id.tv_positive : R.id.tv_negative).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    /** Re-order (the button of a done order's detail): the checkout of the order's supplier with its two lines. */
    @Test
    public void reorderOpensTheCheckoutOfTheOrdersSupplier() throws Exception {
        CheckoutCache.getInstance().reset();
        LoSupplyOrderDetailActivity screen = Robolectric.buildActivity(LoSupplyOrderDetailActivity.class, LoSupplyOrderDetailActivity
                .createOrderIntent(Robolectric.buildActivity(FragmentActivity.class).get(), 501, "LSP9103")).setup().get();
        LoSupplyOrderDetailFragment detail = (LoSupplyOrderDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        BankAccountTest.waitFor(() -> detail.reorderButton.getVisibility() == View.VISIBLE, "the done order's re-order button");
        detail.reorderButton.performClick();
        CheckoutPresenter[] checkout = new CheckoutPresenter[1];
        BankAccountTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LosupplyReviewOrderFragment
                && (checkout[0] = (CheckoutPresenter) ((LosupplyReviewOrderFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).presenter).cart.getEstimateOrderFee() != null, "the supplier's fee");
        assertEquals(900, checkout[0].eateryId);
        assertEquals("LoSupply Kho Quận 4", checkout[0].cart.getSupplier().getName());
        assertEquals(2 * 38000 + 22000, checkout[0].cart.getDishesTotal(), 0.5);
    }

    @Test
    public void addMoreRowOpensTheSuppliersItemsAndOneTakenJoinsTheTotal() throws Exception {
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        for (ReviewRowHolder row : rows(fragment, ReviewRowHolder.class)) {
            if (row.actionText.getText().toString().equals(fragment.getString(R.string.review_order_add_more))) row.actionText.performClick();
        }
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(900, intent.getIntExtra("SUPPLIER_ID", 0));
        LosupplyAddMoreActivity more = Robolectric.buildActivity(LosupplyAddMoreActivity.class, intent).setup().get();
        LosupplyAddMoreFragment items = (LosupplyAddMoreFragment) more.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        BankAccountTest.waitFor(() -> ((DishCartPresenter2) items.presenter).getDishes() != null, "the supplier's items");
        DishModel dish = ((DishCartPresenter2) items.presenter).getDishes().stream().filter(d -> d.getId() == 3022).findFirst().get();
        dish.setQuantity(1);
        items.onDishRemoved(dish);
        more.findViewById(R.id.confirmButton).performClick();
        String total = CurrencyFormatter.formatPrice(2 * 38000 + 22000 + dish.getPrice() + 15000);
        BankAccountTest.waitFor(() -> total.equals(fragment.totalPriceText.getText().toString()), "the item and the fee in the total");
    }

    @Test
    public void promotionPickedFromTheRowComesOffTheTotal() throws Exception {
        OrderUseCase.Companion.getInstance().clearPromotion();
        CartModel cart = CheckoutCache.getInstance().getCart();
        cart.addDishWithMerging(new Gson().fromJson("{\"id\":3011,\"eateryId\":900,\"price\":38000,\"quantity\":1}", DishModel.class));
        CheckoutCache.getInstance().setCart(cart);
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        // The supplier takes promotions: its row is open.
        assertTrue(fragment.promotionContainer.isEnabled());
        fragment.promotionContainer.performClick();
        Intent picker = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(900, picker.getIntExtra("EATERY_ID", 0));
        // The picker covers the checkout until it closes; the checkout then starts again and reloads.
        checkout.pause().stop();
        PromotionPickerActivity pickerScreen = Robolectric.buildActivity(PromotionPickerActivity.class, picker).setup().get();
        PromotionPickerFragment list = (PromotionPickerFragment) pickerScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        BankAccountTest.waitFor(() -> list.adapter.hasItems(PromotionItemDelegate.class, 1), "the supplier's promotions");
        list.selectPromotion(OrderUseCase.Companion.getInstance().getPromotions(900).blockingFirst().get(0));
        BankAccountTest.waitFor(pickerScreen::isFinishing, "the picker closed");
        checkout.restart();
        shadowOf(fragment.requireActivity()).receiveResult(picker, Activity.RESULT_OK, null);
        RetryItem heading = MerchantAdsTest.items(fragment, RetryItem.class).get(0);
        checkout.resume();
        // LOSUPPLY10: 10% off the 136,000 of items, down to the thousand.
        String total = CurrencyFormatter.formatPrice(3 * 38000 + 22000 + 15000 - 13000);
        BankAccountTest.waitFor(() -> total.equals(fragment.totalPriceText.getText().toString())
                && MerchantAdsTest.items(fragment, RetryItem.class).get(0) != heading, "the discounted total, the checkout reloaded");
        // The promotion box reads the code applied, with its remove button.
        assertEquals(fragment.getString(R.string.fragment_supply_review_order_promotion_picked), fragment.promotionStatusText.getText().toString());
        assertEquals(View.VISIBLE, fragment.removePromotionButton.getVisibility());
        // The wallet pays the discounted total.
        double before = balance();
        Intent detail = placeOrder(fragment);
        assertEquals(before - (3 * 38000 + 22000 + 15000 - 13000), balance(), 0.5);
        // The placed order's detail shows the promotion it took.
        LoSupplyOrderDetailActivity placed = Robolectric.buildActivity(LoSupplyOrderDetailActivity.class, detail).setup().get();
        LoSupplyOrderDetailFragment shown = (LoSupplyOrderDetailFragment) placed.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(shown, PromotionDiscountItem.class).size() == 1, "the order's promotion");
        // The emptied cart's check of the code's left-out items ends on its last page: no error.
        assertFalse(ShadowToast.showedToast(fragment.getString(R.string.message_error_system)));
    }

    @Test
    public void paymentRowOpensTheMethodsAndTheOneChosenIsTheCheckouts() throws Exception {
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        for (PaymentMethodViewHolder row : rows(fragment, PaymentMethodViewHolder.class)) row.itemLayout.performClick();
        PaymentActivity methods = Robolectric.buildActivity(PaymentActivity.class, shadowOf(fragment.requireActivity()).getNextStartedActivity()).setup().get();
        PaymentMethodsFragment choice = (PaymentMethodsFragment) methods.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        PaymentMethodPresenter presenter = (PaymentMethodPresenter) choice.presenter;
        BankAccountTest.waitFor(() -> !presenter.allMethods.isEmpty(), "the methods");
        choice.onPaymentMethodSelected(PaymentMethodsTest.method(presenter, PaymentMethodName.ZALOPAYAPP));
        choice.requireView().findViewById(R.id.continue_to_payment).performClick();
        BankAccountTest.waitFor(() -> ((CheckoutPresenter) fragment.presenter).cart.getPaymentMethod().getMethod() == PaymentMethodName.ZALOPAYAPP, "the checkout's method");
    }

    @Test
    public void vatSwitchedOnFromTheUtilitiesRowIsPaidWithTheOrder() throws Exception {
        InvoiceStatus was = LoshipPreferences.requireInstance().getLastInvoiceStatus();
        LoshipPreferences.requireInstance().saveLastInvoiceStatus(InvoiceStatus.DISABLE);
        double before = balance();
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        for (SupplyUtilityViewHolder row : rows(fragment, SupplyUtilityViewHolder.class)) row.getActionView().performClick();
        Intent utilities = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        LosupplyUtilitiesActivity screen = Robolectric.buildActivity(LosupplyUtilitiesActivity.class, utilities).setup().get();
        InvoiceFragment invoice = (InvoiceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        BankAccountTest.waitFor(() -> ((CartInvoicePresenter) invoice.presenter).selectedInvoice != null, "the invoices");
        ShadowLooper.idleMainLooper();
        ((InvoiceViewHolder) invoice.recyclerView.findViewHolderForAdapterPosition(0)).getToggle().performClick();
        invoice.onBackPressed();
        shadowOf(fragment.requireActivity()).receiveResult(utilities, Activity.RESULT_CANCELED, null);
        placeOrder(fragment);
        // The eatery's LoSupply VAT is 8% of the items.
        assertEquals(before - (98000 * 1.08 + 15000), balance(), 0.5);
        LoshipPreferences.requireInstance().saveLastInvoiceStatus(was);
    }

    /** The items are headed by their title (no error row), the delivery reads the stand-in's two hours on, and the utilities row tells the call to confirm, on for the wallet. */
    @Test
    public void theItemsHaveTheirHeadingAndTheUtilitiesTellTheCallToConfirm() throws Exception {
        String before = new java.text.SimpleDateFormat("HH:mm").format(System.currentTimeMillis() + 2 * 3600_000L);
        LosupplyReviewOrderFragment fragment = open("merchantwalletpay");
        TextView[] delivery = new TextView[1];
        BankAccountTest.waitFor(() -> {
            for (CompanionShippingNotice.ViewHolder row : rows(fragment, CompanionShippingNotice.ViewHolder.class)) delivery[0] = row.binding.tvNextDayDelivery;
            return delivery[0] != null && delivery[0].length() > 0;
        }, "the delivery time");
        String after = new java.text.SimpleDateFormat("HH:mm").format(System.currentTimeMillis() + 2 * 3600_000L);
        String reads = delivery[0].getText().toString(), today = " " + fragment.getString(R.string.item_lo_supply_day_delivery_today);
        String lead = fragment.getString(R.string.item_lo_supply_day_delivery) + " ";
        assertTrue(reads, reads.equals(lead + before + today) || reads.equals(lead + after + today));
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (ReviewRowHolder row : rows(fragment, ReviewRowHolder.class)) titles.add(row.titleText.getText().toString());
        assertTrue(titles.toString(), titles.contains(ResourceUtils2.getString(R.string.item_review_order_dishes)));
        assertTrue(titles.toString(), !titles.contains(ResourceUtils2.getString(R.string.message_error_system)));
        View call = rows(fragment, SupplyUtilityViewHolder.class).get(0).getDeleteView();
        assertEquals(View.VISIBLE, call.getVisibility());
        assertEquals(ResourceUtils2.getString(R.string.title_confirmed_call), ((android.widget.TextView) call).getText().toString());
    }

    /** The checkout's rows of this kind, laid out as a tall screen shows them all. */
    static <T extends RecyclerView.ViewHolder> java.util.List<T> rows(LosupplyReviewOrderFragment fragment, Class<T> type) {
        RecyclerView list = fragment.recyclerView;
        ShadowLooper.idleMainLooper();
        java.util.List<T> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (type.isInstance(list.findViewHolderForAdapterPosition(i))) rows.add(type.cast(list.findViewHolderForAdapterPosition(i)));
        }
        return rows;
    }
}
