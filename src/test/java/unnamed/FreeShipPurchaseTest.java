package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawWithoutNoti;
import lozi.loship_merchant.screens.merchant_free_ship.activity.MerchantFreeShipActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import stubserver.StubServer;

/**
 * Free-ship packages (MerchantFreeShipActivity): the purchase screen loads the eatery's packages (each
 * reading its run time),
 * and with the merchant wallet as the chosen method, paying buys the first package from the wallet
 * on the stand-in server, which then shows the success dialog, whose button opens the bought
 * package's detail (FreeShipDetailFragment) with its dates; the push for a package never bought
 * shows nothing; paid in the ZaloPay app, its answer (declined) shows the payment failure, and MoMo's
 * (cancelled) stops the payment; paid by
 * ePay, the gateway's page (the stand-in's) answers unpaid and leaving it comes back to the
 * purchase, nothing bought. A wallet too small for the package, a withdraw request in progress and
 * its cancel refused each show their warning once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FreeShipPurchaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    static double balance() {
        return EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance();
    }

    @Test
    public void buysThePackageFromTheMerchantWallet() throws Exception {
        MerchantSession.signIn();
        double before = balance();
        MerchantFreeShipActivity activity = pay("merchantwalletpay");
        BankAccountTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("showDialogBuySuccessAdsPackage") != null, "success dialog");
        assertEquals(before - 200000, balance(), 0.5);

        // Closing the success dialog opens the bought package's detail (FreeShipDetailFragment).
        ((ConfirmImageDialog) activity.getSupportFragmentManager().findFragmentByTag("showDialogBuySuccessAdsPackage"))
                .requireView().findViewById(lozi.loship_merchant.R.id.btn_accept).performClick();
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof FreeShipDetailFragment, "detail screen");
        FreeShipDetailFragment detail = (FreeShipDetailFragment) BankAccountTest.top(activity);
        BankAccountTest.waitFor(() -> detail.adapter.getModelAdapter().getItemCount() == 2, "eatery and package shown");
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FreeShipPurchaseFragment));
        RecyclerView list = detail.recyclerView;
        ShadowLooper.idleMainLooper();
        String[] dates = ((FreeShipViewHolder) list.findViewHolderForAdapterPosition(1)).dateView.getText().toString().split(" - ");
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        assertEquals(7L * 24 * 3600 * 1000, day.parse(dates[1]).getTime() - day.parse(dates[0]).getTime());
        // Its 50 orders, none used yet.
        assertEquals("0/50", ((FreeShipViewHolder) list.findViewHolderForAdapterPosition(1)).getCountView().getText().toString());
        // Its counts and state beside their labels; marked bought, it offers buying more of it.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(activity.getString(lozi.loship_merchant.R.string.free_ship_orders_used), label(row, lozi.loship_merchant.R.id.tv_count));
        assertEquals(activity.getString(lozi.loship_merchant.R.string.ads_status_label), label(row, lozi.loship_merchant.R.id.tv_status));
        assertTrue(row.findViewById(lozi.loship_merchant.R.id.iv_badge).isShown());
        assertEquals(activity.getString(lozi.loship_merchant.R.string.buy_more_not_date),
                ((android.widget.TextView) row.findViewById(lozi.loship_merchant.R.id.v_select)).getText().toString());
        MenuToolTest.tap(row.findViewById(lozi.loship_merchant.R.id.ll_root));
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof FreeShipPurchaseFragment, "buying more");
        // Opened over the detail, it has its own background.
        assertTrue(BankAccountTest.top(activity).requireView().getBackground() != null);
    }

    /** The label beside a row's value. */
    static String label(View row, int value) {
        return ((android.widget.TextView) ((android.view.ViewGroup) row.findViewById(value).getParent()).getChildAt(0)).getText().toString();
    }

    /** The free-ship push opens a package's detail; a package the eatery never bought shows nothing. */
    @Test
    public void pushForAPackageNotBoughtShowsNoDetail() throws Exception {
        MerchantSession.signIn();
        MerchantFreeShipActivity activity = Robolectric.buildActivity(MerchantFreeShipActivity.class,
                MerchantFreeShipActivity.createIntent(Robolectric.buildActivity(FragmentActivity.class).get(), 501, 8999)).setup().get();
        FreeShipDetailFragment detail = (FreeShipDetailFragment) BankAccountTest.top(activity);
        BankAccountTest.waitFor(() -> !detail.swipeRefreshLayout.isRefreshing(), "lookup answered");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, detail.adapter.getModelAdapter().getItemCount());
    }

    /** Choosing how to pay opens the payment methods for free-ship packages (no cash on delivery). */
    @Test
    public void choosingTheMethodOpensTheFreeShipPaymentMethods() throws Exception {
        MerchantSession.signIn();
        MerchantFreeShipActivity activity = Robolectric.buildActivity(MerchantFreeShipActivity.class,
                MerchantFreeShipActivity.factory.createEateryIntent(Robolectric.buildActivity(FragmentActivity.class).get(), 501)).setup().get();
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof FreeShipPurchaseFragment, "purchase screen");
        // The package reads its run time (the stand-in's timeInterval in seconds, as the app reads it).
        String title = activity.getString(lozi.loship_merchant.R.string.item_title_free_ship_general) + " 7 ngày";
        BankAccountTest.waitFor(() -> { java.util.ArrayList<View> found = new java.util.ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT); return !found.isEmpty(); }, title);
        // An offer, not bought yet: its order count labelled, no running state, nothing to choose.
        View offer = activity.getWindow().getDecorView();
        assertEquals(activity.getString(lozi.loship_merchant.R.string.dish_order_count), label(offer, lozi.loship_merchant.R.id.tv_count));
        assertTrue(!offer.findViewById(lozi.loship_merchant.R.id.tv_status).isShown() && !offer.findViewById(lozi.loship_merchant.R.id.v_select).isShown());
        ((FreeShipPurchaseFragment) BankAccountTest.top(activity)).onConfirm();
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
        PaymentMethodPresenter presenter = (PaymentMethodPresenter) ((PaymentMethodsFragment) payment.getSupportFragmentManager()
                .findFragmentById(lozi.loship_merchant.R.id.fragment_container)).presenter;
        BankAccountTest.waitFor(() -> !presenter.allMethods.isEmpty(), "methods shown");
        assertEquals(3, presenter.allMethods.size());
        for (PaymentFeeMethod method : presenter.allMethods) assertTrue(method.getMethod() != PaymentMethodName.COD);
    }

    /** The purchase screen paying its first package with the method the payment-methods screen stored. */
    static MerchantFreeShipActivity pay(String method) throws Exception {
        return pay("Bún Bò Cô Lan", method);
    }

    /** The same, the account's eatery of this name picked on the switcher. */
    static MerchantFreeShipActivity pay(String eatery, String method) throws Exception {
        MerchantSession.session("0901234567", "matkhau123", eatery);
        OrderUseCase.companion.getInstance().setPaymentFeeMethod(new Gson().fromJson(
                "{\"method\":\"" + method + "\",\"fee\":0,\"paymentMethod\":{\"id\":5,\"method\":\"" + method + "\"}}", PaymentFeeMethod.class));
        MerchantFreeShipActivity activity = Robolectric.buildActivity(MerchantFreeShipActivity.class,
                MerchantFreeShipActivity.factory.createEateryIntent(Robolectric.buildActivity(FragmentActivity.class).get(), 501)).setup().get();
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof FreeShipPurchaseFragment
                && ((FreeShipPurchaseFragment) BankAccountTest.top(activity)).adapter.getModelAdapter().getItemCount() > 0, "packages shown");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(ResourceIds5.btnPayment).performClick();
        return activity;
    }

    /**
     * Eatery 502 picked on the switcher, its contract paid from the wallet (340,000 → 40,000 đ): the
     * 200,000 package paid from the wallet is refused (400600); its warning shows once, its button
     * closes it and the purchase stays, nothing bought.
     */
    @Test
    public void aWalletTooSmallShowsItsWarningOnceAndThePurchaseStays() throws Exception {
        ContractPaymentTest.session("merchantwalletpay");
        MenuToolTest.tap(ContractPaymentTest.openScreen(502, PaymentMethodName.MERCHANTWALLET).getViewBinding().btnPayment);
        BankAccountTest.waitFor(() -> balance() == 40000, "the contract paid");
        MerchantFreeShipActivity activity = pay("Cà Phê Cô Lan", "merchantwalletpay");
        MenuToolTest.tap(shownOnce(activity, R.string.err_code_400600).requireView().findViewById(R.id.rightButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheets(activity).isEmpty());
        assertTrue(!activity.isFinishing() && BankAccountTest.top(activity) instanceof FreeShipPurchaseFragment);
        assertEquals(40000, balance(), 0.5);
    }

    /**
     * Paid from the wallet while a withdraw request is in progress: the warning asking to cancel it
     * shows once; its back button closes it and paying again warns again; the request cancelled
     * meanwhile elsewhere, its cancel is refused, whose warning shows once too, nothing bought.
     */
    @Test
    public void aWithdrawRequestInProgressIsWarnedOnceAndItsRefusedCancelOnce() throws Exception {
        MerchantSession.signIn();
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        api.createWithdrawRequest(501, new WithdrawWithoutNoti(false)).blockingFirst();
        double before = balance();
        MerchantFreeShipActivity activity = pay("merchantwalletpay");
        MessageDialogFragment warning;
        try {
            MenuToolTest.tap(shownOnce(activity, R.string.content_dialog_warning_requesting_withdraw).requireView().findViewById(R.id.leftButton));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(sheets(activity).isEmpty());
            MenuToolTest.tap(activity.findViewById(ResourceIds5.btnPayment));
            warning = shownOnce(activity, R.string.content_dialog_warning_requesting_withdraw);
        } finally {
            api.cancelWithdrawRequest(501).blockingFirst();
        }
        MenuToolTest.tap(warning.requireView().findViewById(R.id.rightButton));
        MenuToolTest.tap(shownOnce(activity, R.string.fragment_orders_readyToPickUpError).requireView().findViewById(R.id.rightButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheets(activity).isEmpty());
        assertEquals(before, balance(), 0.5);
    }

    /** The message sheets shown over the purchase. */
    static List<MessageDialogFragment> sheets(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageDialogFragment)
                .map(f -> (MessageDialogFragment) f).collect(Collectors.toList());
    }

    /** The one message sheet shown, once it reads this text. */
    static MessageDialogFragment shownOnce(FragmentActivity activity, int text) throws InterruptedException {
        BankAccountTest.waitFor(() -> sheets(activity).stream().anyMatch(f -> f.getView() != null
                && activity.getString(text).equals(((android.widget.TextView) f.requireView().findViewById(R.id.messageText)).getText().toString())), "the sheet");
        assertEquals(1, sheets(activity).size());
        return sheets(activity).get(0);
    }

    /** Paid in the ZaloPay app: its answer (the stand-in declines) comes back as the payment-failed dialog. */
    @Test
    public void zaloPayDeclinedShowsThePaymentFailure() throws Exception {
        MerchantFreeShipActivity activity = pay("zalopayapp");
        // The payment app answers by broadcast, which MerchantReceiver hands on after 1.5 s.
        for (int i = 0; i < 150 && activity.getSupportFragmentManager().findFragmentByTag("ZALOAPP") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        ConfirmImageDialog dialog = (ConfirmImageDialog) activity.getSupportFragmentManager().findFragmentByTag("ZALOAPP");
        assertEquals(activity.getString(lozi.loship_merchant.R.string.dialog_error_payment),
                ((android.widget.TextView) dialog.requireView().findViewById(lozi.loship_merchant.R.id.tv_description)).getText().toString());
        // The payment is over: paying again is taken.
        assertTrue(!((FreeShipPaymentPresenter) ((FreeShipPurchaseFragment) BankAccountTest.top(activity)).presenter).paymentInProgress);
    }

    /** Paid with MoMo: its app (the stand-in) answers cancelled; the purchase stops paying, nothing bought. */
    @Test
    public void moMoCancelledStopsThePayment() throws Exception {
        MerchantFreeShipActivity activity = pay("momopay");
        FreeShipPaymentPresenter presenter = (FreeShipPaymentPresenter) ((FreeShipPurchaseFragment) BankAccountTest.top(activity)).presenter;
        BankAccountTest.waitFor(() -> !presenter.paymentInProgress, "the payment cancelled");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("showDialogBuySuccessAdsPackage"));
    }

    @Test
    public void ePayLeftUnpaidComesBackToThePurchase() throws Exception {
        MerchantFreeShipActivity activity = pay("epayfullpayment");
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof PaymentWebFragment, "the payment page");
        PaymentWebFragment page = (PaymentWebFragment) BankAccountTest.top(activity);
        CheckoutTest.followThePage(page.requireView().findViewById(lozi.loship_merchant.R.id.paymentWebView));
        assertEquals(page.getString(lozi.loship_merchant.R.string.fragment_reviewOrder_epay_placeOrderError), ShadowToast.getTextOfLatestToast());
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        View leave = ((ConfirmImageDialog) activity.getSupportFragmentManager().findFragmentByTag("TAG")).requireView().findViewById(lozi.loship_merchant.R.id.btn_decline);
        // The button that leaves says "Huỷ thanh toán"; a plain "Huỷ" only closes the question.
        assertEquals(page.getString(R.string.general_action_destroy), ((android.widget.TextView) leave).getText().toString());
        leave.performClick();
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof FreeShipPurchaseFragment, "the purchase again");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("showDialogBuySuccessAdsPackage"));
    }
}
